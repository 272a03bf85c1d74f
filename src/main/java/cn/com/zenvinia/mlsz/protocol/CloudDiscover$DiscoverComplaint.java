/*
 * Holds one discover-page complaint: four strings and a list of its images, each set and read back
 * unchanged through matching accessors with no checks, so any field is null until set.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * One hot complaint on the discover page.
 */
public class CloudDiscover$DiscoverComplaint {
        private String id;
        private String content;
        private String type_name;
        /**
         * hot_count is text, so parse it before comparing or adding counts.
         */
        private String hot_count;
        private List<CloudDiscover$ComplaintImage> image_list;
        public CloudDiscover$DiscoverComplaint(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setId(String id){this.id = id;}
        public String getId(){return id;}
        public void setContent(String content){this.content = content;}
        public String getContent(){return content;}
        public void setType_name(String type_name){this.type_name = type_name;}
        public String getType_name(){return type_name;}
        public void setHot_count(String hot_count){this.hot_count = hot_count;}
        public String getHot_count(){return hot_count;}
        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getImage_list.
         */
        public void setImage_list(List<CloudDiscover$ComplaintImage> image_list){this.image_list = image_list;}
        public List<CloudDiscover$ComplaintImage> getImage_list(){return image_list;}
}
