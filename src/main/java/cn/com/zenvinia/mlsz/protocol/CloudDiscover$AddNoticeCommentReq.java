package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import okhttp3.FormBody;

/**
 * Parameters of publicity/addNoticeComment; anonymous is "1" or "0".
 * int fields are always sent; String fields only when not null or empty.
 */
public class CloudDiscover$AddNoticeCommentReq {
        private String id;
        private String content;
        private String anonymous;
        public CloudDiscover$AddNoticeCommentReq(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setId(String id){this.id = id;}
        public String getId(){return id;}
        public void setContent(String content){this.content = content;}
        public String getContent(){return content;}
        public void setAnonymous(String anonymous){this.anonymous = anonymous;}
        public String getAnonymous(){return anonymous;}
        public void addParams( FormBody.Builder params ){
                if ( this.id != null && this.id.length() > 0 ) { params.add("id", this.id); }
                if ( this.content != null && this.content.length() > 0 ) { params.add("content", this.content); }
                if ( this.anonymous != null && this.anonymous.length() > 0 ) { params.add("anonymous", this.anonymous); }
        }
}
