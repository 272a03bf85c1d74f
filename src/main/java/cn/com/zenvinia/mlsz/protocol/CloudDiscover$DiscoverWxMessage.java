/*
 * Carries one WeChat pick as four strings, each stored and returned unchanged by its accessor pair
 * with no checks; any field is null until set.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * One WeChat pick; url opens in a web page.
 */
public class CloudDiscover$DiscoverWxMessage {
        private String icon_url;
        private String title;
        /**
         * create_date stays text, and nothing here parses it into a date.
         */
        private String create_date;
        private String url;
        public CloudDiscover$DiscoverWxMessage(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setIcon_url(String icon_url){this.icon_url = icon_url;}
        public String getIcon_url(){return icon_url;}
        public void setTitle(String title){this.title = title;}
        public String getTitle(){return title;}
        public void setCreate_date(String create_date){this.create_date = create_date;}
        public String getCreate_date(){return create_date;}
        public void setUrl(String url){this.url = url;}
        public String getUrl(){return url;}
}
