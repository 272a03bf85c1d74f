/*
 * Pairs the text of the official answer with its images. Both fields are null until set, and the
 * same type appears in advice-list entries and in the detail reply.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * The official reply to an advice.
 */
public class CloudDiscover$AdviceReply {
        private String content;
        private List<CloudDiscover$ImageList> image_list;
        public CloudDiscover$AdviceReply(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setContent(String content){this.content = content;}
        public String getContent(){return content;}
        public void setImage_list(List<CloudDiscover$ImageList> image_list){this.image_list = image_list;}
        public List<CloudDiscover$ImageList> getImage_list(){return image_list;}
}
