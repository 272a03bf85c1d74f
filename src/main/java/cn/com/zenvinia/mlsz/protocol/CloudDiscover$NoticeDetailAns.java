/*
 * Holds one notice's title, date and body as strings, each stored and returned unchanged with no
 * checks.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * Reply of compublicity/noticeDetail. content is HTML.
 */
public class CloudDiscover$NoticeDetailAns {
        private String title;
        private String create_date;
        /**
         * Kept as the raw markup string, so showing it as plain text would display the tags
         * themselves.
         */
        private String content;
        public CloudDiscover$NoticeDetailAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setTitle(String title){this.title = title;}
        public String getTitle(){return title;}
        public void setCreate_date(String create_date){this.create_date = create_date;}
        public String getCreate_date(){return create_date;}
        public void setContent(String content){this.content = content;}
        public String getContent(){return content;}
}
