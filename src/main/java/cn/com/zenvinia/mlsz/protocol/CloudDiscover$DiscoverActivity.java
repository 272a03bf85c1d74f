/*
 * Holds one activity card's id, title and title-image address, as listed in the discover reply's
 * activity list. The getters return null for any field the reply leaves out.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * One hot activity on the discover page.
 */
public class CloudDiscover$DiscoverActivity {
        private String id;
        private String title;
        private String title_image;
        public CloudDiscover$DiscoverActivity(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setId(String id){this.id = id;}
        public String getId(){return id;}
        public void setTitle(String title){this.title = title;}
        public String getTitle(){return title;}
        public void setTitle_image(String title_image){this.title_image = title_image;}
        public String getTitle_image(){return title_image;}
}
