package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * One notice of the notice list; id opens its detail (compublicity/noticeDetail).
 */
public class CloudDiscover$NoticeData {
        private String id;
        private String title;
        private String create_date;
        public CloudDiscover$NoticeData(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setId(String id){this.id = id;}
        public String getId(){return id;}
        public void setTitle(String title){this.title = title;}
        public String getTitle(){return title;}
        public void setCreate_date(String create_date){this.create_date = create_date;}
        public String getCreate_date(){return create_date;}
}
