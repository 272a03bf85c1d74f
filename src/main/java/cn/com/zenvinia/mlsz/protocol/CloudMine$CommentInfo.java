/*
 * Models one comment on a complaint: its ids, text, praise count, time, the complaint's title
 * text, a paging flag, and an int marking whether the current user has praised it. The object can
 * feed an OkHttp form through addParams, become JSON through toJson, or be logged through
 * toString, and all three read the fields set through the setters.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudMine$CommentInfo {
 private String comment_id; // 评论ID
 private String complaint_id; // 投诉ID
 private String content; // 评论内容
 private String praise_count; // 点赞数量
 private String create_time; // 评论时间
 private String complaint_content; // 投诉标题
 private String page_flag;
 /**
  * Defaults to 0 when never set, and that 0 is still sent because addParams writes this field
  * without a check.
  */
 private int is_praise; // 当前用户是否已点赞
 
 public CloudMine$CommentInfo() {
     // 引用 Nuwa 的 Hack 类
     Class<Hack> hackClass = Hack.class;
 }
 
 public void setComment_id(String comment_id) {
     this.comment_id = comment_id;
 }
 public String getComment_id() {
     return comment_id;
 }
 public void setComplaint_id(String complaint_id) {
     this.complaint_id = complaint_id;
 }
 public String getComplaint_id() {
     return complaint_id;
 }
 public void setContent(String content) {
     this.content = content;
 }
 public String getContent() {
     return content;
 }
 public void setPraise_count(String praise_count) {
     this.praise_count = praise_count;
 }
 public String getPraise_count() {
     return praise_count;
 }
 public void setCreate_time(String create_time) {
     this.create_time = create_time;
 }
 public String getCreate_time() {
     return create_time;
 }
 public void setComplaint_content(String complaint_content) {
     this.complaint_content = complaint_content;
 }
 public String getComplaint_content() {
     return complaint_content;
 }
 public void setPage_flag(String page_flag) {
     this.page_flag = page_flag;
 }
 public String getPage_flag() {
     return page_flag;
 }
 public void setIs_praise(int is_praise) {
     this.is_praise = is_praise;
 }
 public int getIs_praise() {
     return is_praise;
 }
 
 /**
  * String fields are added in declaration order, each only when non-null and non-empty; is_praise
  * is then always appended, so a fresh object yields exactly one parameter, is_praise=0.
  */
 public void addParams(FormBody.Builder params) {
     if (comment_id != null && comment_id.length() > 0) {  
         params.add("comment_id", comment_id);
     }
     if (complaint_id != null && complaint_id.length() > 0) {  
         params.add("complaint_id", complaint_id);
     }
     if (content != null && content.length() > 0) {  
         params.add("content", content);
     }
     if (praise_count != null && praise_count.length() > 0) {  
         params.add("praise_count", praise_count);
     }
     if (create_time != null && create_time.length() > 0) {  
         params.add("create_time", create_time);
     }
     if (complaint_content != null && complaint_content.length() > 0) {  
         params.add("complaint_content", complaint_content);
     }
     if (page_flag != null && page_flag.length() > 0) {  
         params.add("page_flag", page_flag);
     }
     // Concatenating with the empty string turns the int into its decimal text, so 1 becomes "1".
     params.add("is_praise", "" + is_praise);
 }
 
 @Override
 public String toString() {
     // Every entry starts with a space, and null strings print as null.
     StringBuilder infoStr = new StringBuilder();
     infoStr.append(" comment_id = ").append(comment_id);
     infoStr.append(" complaint_id = ").append(complaint_id);
     infoStr.append(" content = ").append(content);
     infoStr.append(" praise_count = ").append(praise_count);
     infoStr.append(" create_time = ").append(create_time);
     infoStr.append(" complaint_content = ").append(complaint_content);
     infoStr.append(" page_flag = ").append(page_flag);
     infoStr.append(" is_praise = ").append(is_praise);
     return infoStr.toString();
 }

 /**
  * fastjson serializes through the getters. If it throws, the stack trace is printed and null is
  * returned, so callers must check for null.
  */
 public String toJson() {
     String reqJson = null;
     try {
         reqJson = JSON.toJSONString(this);
      } catch (Throwable e) {
          e.printStackTrace();
      }
     return reqJson;
 }
}
