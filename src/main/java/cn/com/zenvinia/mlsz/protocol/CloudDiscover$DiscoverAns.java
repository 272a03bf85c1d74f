/*
 * Gathers every section of the discover page in one object: banners, hot activities, complaints,
 * the ticket info and the WeChat messages.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * Reply of find/index: the whole discover page.
 */
public class CloudDiscover$DiscoverAns {
        /**
         * Each list is null when its section is missing, so a caller must check it before
         * iterating. An empty list and a missing one are distinct cases.
         */
        private List<CloudDiscover$Banner> banner_list;
        private List<CloudDiscover$DiscoverActivity> activity_list;
        private List<CloudDiscover$DiscoverComplaint> complaint_list;
        /**
         * tk is a single object, not a list, unlike the other four sections.
         */
        private CloudDiscover$TicketInfo tk;
        private List<CloudDiscover$DiscoverWxMessage> wx_message_list;
        public CloudDiscover$DiscoverAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setBanner_list(List<CloudDiscover$Banner> banner_list){this.banner_list = banner_list;}
        public List<CloudDiscover$Banner> getBanner_list(){return banner_list;}
        public void setActivity_list(List<CloudDiscover$DiscoverActivity> activity_list){this.activity_list = activity_list;}
        public List<CloudDiscover$DiscoverActivity> getActivity_list(){return activity_list;}
        public void setComplaint_list(List<CloudDiscover$DiscoverComplaint> complaint_list){this.complaint_list = complaint_list;}
        public List<CloudDiscover$DiscoverComplaint> getComplaint_list(){return complaint_list;}
        public void setTk(CloudDiscover$TicketInfo tk){this.tk = tk;}
        public CloudDiscover$TicketInfo getTk(){return tk;}
        public void setWx_message_list(List<CloudDiscover$DiscoverWxMessage> wx_message_list){this.wx_message_list = wx_message_list;}
        public List<CloudDiscover$DiscoverWxMessage> getWx_message_list(){return wx_message_list;}
}
