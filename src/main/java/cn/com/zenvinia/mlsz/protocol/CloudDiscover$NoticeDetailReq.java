package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import okhttp3.FormBody;

/**
 * Parameters of compublicity/noticeDetail.
 * int fields are always sent; String fields only when not null or empty.
 */
public class CloudDiscover$NoticeDetailReq {
        private String id;
        public CloudDiscover$NoticeDetailReq(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setId(String id){this.id = id;}
        public String getId(){return id;}
        public void addParams( FormBody.Builder params ){
                if ( this.id != null && this.id.length() > 0 ) { params.add("id", this.id); }
        }
}
