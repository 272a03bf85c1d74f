package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * Reply of comadvice/adviceCommentList: one page of comments, the cursor of the next and the total.
 */
public class CloudDiscover$AdviceCommentListAns {
        private List<CloudDiscover$CommentList> comment_list;
        private String page_flag;
        private String comment_sum;
        public CloudDiscover$AdviceCommentListAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setComment_list(List<CloudDiscover$CommentList> comment_list){this.comment_list = comment_list;}
        public List<CloudDiscover$CommentList> getComment_list(){return comment_list;}
        public void setPage_flag(String page_flag){this.page_flag = page_flag;}
        public String getPage_flag(){return page_flag;}
        public void setComment_sum(String comment_sum){this.comment_sum = comment_sum;}
        public String getComment_sum(){return comment_sum;}
}
