package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * Reply of wx/getMessageList: one page of WeChat picks and the cursor of the next.
 */
public class CloudDiscover$WxMessageMoreAns {
        private List<CloudDiscover$DiscoverWxMessage> list;
        private String page_flag;
        public CloudDiscover$WxMessageMoreAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setList(List<CloudDiscover$DiscoverWxMessage> list){this.list = list;}
        public List<CloudDiscover$DiscoverWxMessage> getList(){return list;}
        public void setPage_flag(String page_flag){this.page_flag = page_flag;}
        public String getPage_flag(){return page_flag;}
}
