/*
 * Holds the detail reply for one advice: the same text, time, author, images and official reply as
 * an entry of the advice list, plus the is_show flag.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * Reply of comadvice/adviceDetail. is_show "0" hides the comment button.
 */
public class CloudDiscover$AdviceDetailAns {
        /**
         * is_show is a string, not a boolean, so callers compare it to "0" as text. It is null
         * when the reply leaves it out.
         */
        private String is_show;
        private List<CloudDiscover$ImageList> image_list;
        private CloudDisclose$LoginUserInfo user_info;
        private String create_time;
        private String content;
        /**
         * reply reuses CloudDiscover$AdviceReply, the same type an advice-list entry uses, so the
         * detail and the list carry the official answer in one shape.
         */
        private CloudDiscover$AdviceReply reply;
        public CloudDiscover$AdviceDetailAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setIs_show(String is_show){this.is_show = is_show;}
        public String getIs_show(){return is_show;}
        public void setImage_list(List<CloudDiscover$ImageList> image_list){this.image_list = image_list;}
        public List<CloudDiscover$ImageList> getImage_list(){return image_list;}
        public void setUser_info(CloudDisclose$LoginUserInfo user_info){this.user_info = user_info;}
        public CloudDisclose$LoginUserInfo getUser_info(){return user_info;}
        public void setCreate_time(String create_time){this.create_time = create_time;}
        public String getCreate_time(){return create_time;}
        public void setContent(String content){this.content = content;}
        public String getContent(){return content;}
        public void setReply(CloudDiscover$AdviceReply reply){this.reply = reply;}
        public CloudDiscover$AdviceReply getReply(){return reply;}
}
