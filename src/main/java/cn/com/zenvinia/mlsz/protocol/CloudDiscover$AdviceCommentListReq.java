/*
 * Holds the query for one page of an advice's comments. addParams writes it into an OkHttp form
 * body, so the setters must run first.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import okhttp3.FormBody;

/**
 * Parameters of comadvice/adviceCommentList.
 * int fields are always sent; String fields only when not null or empty.
 */
public class CloudDiscover$AdviceCommentListReq {
        private String advice_id;
        private String page_flag;
        /**
         * rows is 0 when never set, and 0 is still sent, as "0".
         */
        private int rows;
        public CloudDiscover$AdviceCommentListReq(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setAdvice_id(String advice_id){this.advice_id = advice_id;}
        public String getAdvice_id(){return advice_id;}
        public void setPage_flag(String page_flag){this.page_flag = page_flag;}
        public String getPage_flag(){return page_flag;}
        public void setRows(int rows){this.rows = rows;}
        public int getRows(){return rows;}
        public void addParams( FormBody.Builder params ){
                if ( this.advice_id != null && this.advice_id.length() > 0 ) { params.add("advice_id", this.advice_id); }
                // Example: advice_id "7", an empty page_flag and rows 10 yield only the form
                // fields advice_id=7 and rows=10.
                if ( this.page_flag != null && this.page_flag.length() > 0 ) { params.add("page_flag", this.page_flag); }
                params.add("rows", "" + this.rows);
        }
}
