package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * The park block of the discover page. park_banner_list is one image URL, not a list.
 */
public class CloudDiscover$TicketInfo {
        private String park_banner_list;
        public CloudDiscover$TicketInfo(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setPark_banner_list(String park_banner_list){this.park_banner_list = park_banner_list;}
        public String getPark_banner_list(){return park_banner_list;}
}
