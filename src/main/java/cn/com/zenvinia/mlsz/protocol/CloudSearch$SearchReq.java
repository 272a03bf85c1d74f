/*
 * Holds search input made of a keyword, a row count and a page_flag string. addParams turns these
 * into form fields in that order, always including rows and skipping blank strings.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudSearch$SearchReq{
        private String keyword;
        /**
         * Stays 0 until set; no lower or upper bound is checked here.
         */
        private int rows;
        private String page_flag;
        public CloudSearch$SearchReq(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setKeyword(String keyword){this.keyword = keyword;}
        public String getKeyword(){return keyword;}
        public void setRows(int rows){this.rows = rows;}
        public int getRows(){return rows;}
        public void setPage_flag(String page_flag){this.page_flag = page_flag;}
        public String getPage_flag(){return page_flag;}
		public void addParams( FormBody.Builder params ){
                if ( this.keyword != null && this.keyword.length() > 0 ) { params.add("keyword", this.keyword); }
                // Sent unconditionally, so an unset count goes out as rows=0.
                params.add("rows", "" + this.rows);
                // A null or empty page_flag adds no field, so the form then carries at most
                // keyword and rows.
                if ( this.page_flag != null && this.page_flag.length() > 0 ) { params.add("page_flag", this.page_flag); }
		}
		@Override
		public String toString() {
                return " keyword = " + this.keyword + " rows = " + this.rows + " page_flag = " + this.page_flag + "";
		}
        public String toJson(){
            String strParams = null;
			try {
                strParams = JSON.toJSONString(this);
			} catch (Throwable e) {
				e.printStackTrace();
            }
                return strParams;
		}
   }
