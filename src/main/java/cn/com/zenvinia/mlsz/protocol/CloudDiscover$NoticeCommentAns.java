package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * Reply of compublicity/getNoticeComment: one page of comments, the cursor of the next and the total.
 */
public class CloudDiscover$NoticeCommentAns {
        private List<CloudDiscover$NoticeCommentData> list;
        private String page_flag;
        private String comment_sum;
        public CloudDiscover$NoticeCommentAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setList(List<CloudDiscover$NoticeCommentData> list){this.list = list;}
        public List<CloudDiscover$NoticeCommentData> getList(){return list;}
        public void setPage_flag(String page_flag){this.page_flag = page_flag;}
        public String getPage_flag(){return page_flag;}
        public void setComment_sum(String comment_sum){this.comment_sum = comment_sum;}
        public String getComment_sum(){return comment_sum;}
}
