package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * Reply of comadvice/adviceList (codes 806/807): one page of advice and the cursor of the next.
 */
public class CloudDiscover$AdviceListAns {
        private List<CloudDiscover$AdviceData> list;
        private String page_flag;
        public CloudDiscover$AdviceListAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setList(List<CloudDiscover$AdviceData> list){this.list = list;}
        public List<CloudDiscover$AdviceData> getList(){return list;}
        public void setPage_flag(String page_flag){this.page_flag = page_flag;}
        public String getPage_flag(){return page_flag;}
}
