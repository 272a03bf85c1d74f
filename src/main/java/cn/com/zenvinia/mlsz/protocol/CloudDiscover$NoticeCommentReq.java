package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import okhttp3.FormBody;

/**
 * Parameters of compublicity/getNoticeComment.
 * int fields are always sent; String fields only when not null or empty.
 */
public class CloudDiscover$NoticeCommentReq {
        private String id;
        private String page_flag;
        private int rows;
        public CloudDiscover$NoticeCommentReq(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setId(String id){this.id = id;}
        public String getId(){return id;}
        public void setPage_flag(String page_flag){this.page_flag = page_flag;}
        public String getPage_flag(){return page_flag;}
        public void setRows(int rows){this.rows = rows;}
        public int getRows(){return rows;}
        public void addParams( FormBody.Builder params ){
                if ( this.id != null && this.id.length() > 0 ) { params.add("id", this.id); }
                if ( this.page_flag != null && this.page_flag.length() > 0 ) { params.add("page_flag", this.page_flag); }
                params.add("rows", "" + this.rows);
        }
}
