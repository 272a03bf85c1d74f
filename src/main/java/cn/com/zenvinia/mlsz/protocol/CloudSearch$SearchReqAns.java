/*
 * Holds a list of CloudSearch$SearchResultData plus a page_flag string. toString and toJson render
 * both, while addParams sends only page_flag.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudSearch$SearchReqAns{
        private List<CloudSearch$SearchResultData> complaint_list;
        private String page_flag;
        public CloudSearch$SearchReqAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setComplaint_list(List<CloudSearch$SearchResultData> complaint_list){this.complaint_list = complaint_list;}
        public List<CloudSearch$SearchResultData> getComplaint_list(){return complaint_list;}
        public void setPage_flag(String page_flag){this.page_flag = page_flag;}
        public String getPage_flag(){return page_flag;}
		/**
		 * The list is never added to the form; only a non-empty page_flag becomes a field.
		 */
		public void addParams( FormBody.Builder params ){
                if ( this.page_flag != null && this.page_flag.length() > 0 ) { params.add("page_flag", this.page_flag); }
		}
		@Override
		public String toString() {
                // complaint_list prints through each result's toString, which in turn prints that
                // result's image_list elements.
                return " complaint_list = " + this.complaint_list + " page_flag = " + this.page_flag + "";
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
