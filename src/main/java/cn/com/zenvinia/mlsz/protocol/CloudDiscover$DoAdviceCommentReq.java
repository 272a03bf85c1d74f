package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import okhttp3.FormBody;

/**
 * Parameters of advice/doComment; anonymous is "1" or "0".
 * int fields are always sent; String fields only when not null or empty.
 */
public class CloudDiscover$DoAdviceCommentReq {
        private String advice_id;
        private String content;
        private String anonymous;
        public CloudDiscover$DoAdviceCommentReq(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setAdvice_id(String advice_id){this.advice_id = advice_id;}
        public String getAdvice_id(){return advice_id;}
        public void setContent(String content){this.content = content;}
        public String getContent(){return content;}
        public void setAnonymous(String anonymous){this.anonymous = anonymous;}
        public String getAnonymous(){return anonymous;}
        public void addParams( FormBody.Builder params ){
                if ( this.advice_id != null && this.advice_id.length() > 0 ) { params.add("advice_id", this.advice_id); }
                if ( this.content != null && this.content.length() > 0 ) { params.add("content", this.content); }
                if ( this.anonymous != null && this.anonymous.length() > 0 ) { params.add("anonymous", this.anonymous); }
        }
}
