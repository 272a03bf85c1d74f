package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * Reply of compublicity/noticeList (codes 803/804): one page of notices and the cursor of the next.
 */
public class CloudDiscover$NoticeAns {
        private List<CloudDiscover$NoticeData> list;
        private String page_flag;
        public CloudDiscover$NoticeAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setList(List<CloudDiscover$NoticeData> list){this.list = list;}
        public List<CloudDiscover$NoticeData> getList(){return list;}
        public void setPage_flag(String page_flag){this.page_flag = page_flag;}
        public String getPage_flag(){return page_flag;}
}
