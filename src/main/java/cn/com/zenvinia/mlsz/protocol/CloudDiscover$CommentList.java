/*
 * Carries one comment on an advice, as read from the comment-list reply: its author, time, text
 * and an answer.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * One comment on an advice; reply is the answer shown after "优优回复：".
 */
public class CloudDiscover$CommentList {
        private CloudDisclose$LoginUserInfo user_info;
        private String create_time;
        private String content;
        /**
         * Unlike the advice's official reply object, reply here is only a string, so a comment's
         * answer carries no images. It is null when absent.
         */
        private String reply;
        public CloudDiscover$CommentList(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setUser_info(CloudDisclose$LoginUserInfo user_info){this.user_info = user_info;}
        public CloudDisclose$LoginUserInfo getUser_info(){return user_info;}
        public void setCreate_time(String create_time){this.create_time = create_time;}
        public String getCreate_time(){return create_time;}
        public void setContent(String content){this.content = content;}
        public String getContent(){return content;}
        public void setReply(String reply){this.reply = reply;}
        public String getReply(){return reply;}
}
