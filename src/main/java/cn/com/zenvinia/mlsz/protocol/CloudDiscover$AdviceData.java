/*
 * Carries one advice record as parsed from the list reply: its text, author, images and official
 * reply. All fields are plain getter and setter pairs with no checks.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * One advice of the advice list, with the fields of its detail (AdviceDetailAns); id opens it.
 */
public class CloudDiscover$AdviceData {
        /**
         * Every field starts null and stays null unless set, so callers must check each one before
         * display.
         */
        private String id;
        private String content;
        private String create_time;
        /**
         * The author type comes from the CloudDisclose protocol classes, so it is shared with that
         * module.
         */
        private CloudDisclose$LoginUserInfo user_info;
        private List<CloudDiscover$ImageList> image_list;
        /**
         * reply is an object holding its own text and image list, not a plain string as in
         * CloudDiscover$CommentList.
         */
        private CloudDiscover$AdviceReply reply;
        public CloudDiscover$AdviceData(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setId(String id){this.id = id;}
        public String getId(){return id;}
        public void setContent(String content){this.content = content;}
        public String getContent(){return content;}
        public void setCreate_time(String create_time){this.create_time = create_time;}
        public String getCreate_time(){return create_time;}
        public void setUser_info(CloudDisclose$LoginUserInfo user_info){this.user_info = user_info;}
        public CloudDisclose$LoginUserInfo getUser_info(){return user_info;}
        public void setImage_list(List<CloudDiscover$ImageList> image_list){this.image_list = image_list;}
        public List<CloudDiscover$ImageList> getImage_list(){return image_list;}
        public void setReply(CloudDiscover$AdviceReply reply){this.reply = reply;}
        public CloudDiscover$AdviceReply getReply(){return reply;}
}
