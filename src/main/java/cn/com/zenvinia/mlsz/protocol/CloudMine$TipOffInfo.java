/*
 * Models one complaint entry: its id, area code and name, status and status text, hot, comment and
 * attention counts, title, satisfaction score, time, content, thumbnail, two evaluation markers
 * and a paging flag. The object is filled through setters and then read back by the getters, by
 * addParams for an OkHttp form, by toJson through fastjson, or by toString for logging. Only
 * is_appraise is a primitive, so it is the single field that is always present in the form and in
 * the default JSON output.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudMine$TipOffInfo {
 private String id; // 唯一ID
 private String area_id; // 地域编码
 private String statue; // 投诉状态
 /**
  * The counts are kept as strings, so they pass through as received with no numeric check.
  */
 private String hot_count; // 热度
 private String comment_count; // 评论数量
 private String attention_count; // 关注数量
 private String title; // 标题
 private String satisfaction_comment; // 满意度评分
 private String time; // 投诉时间
 private String content; // 内容
 private String small_image; // 缩略图
 /**
  * A String, unlike is_appraise, so it is left out of the form when null or empty.
  */
 private String is_evaluate;
 /**
  * Reads 0 until set, and is still sent as is_appraise=0 because addParams writes it without a
  * check.
  */
 private int is_appraise; // 是否评价
 private String statue_desc;
 private String area_name; // 所在地区
 private String page_flag;
 
 public CloudMine$TipOffInfo() {
     // 引用 Nuwa 的 Hack 类
     Class<Hack> hackClass = Hack.class;
 }
 
 public void setId(String id) {
     this.id = id;
 }
 public String getId() {
     return id;
 }
 public void setArea_id(String area_id) {
     this.area_id = area_id;
 }
 public String getArea_id() {
     return area_id;
 }
 public void setStatue(String statue) {
     this.statue = statue;
 }
 public String getStatue() {
     return statue;
 }
 public void setHot_count(String hot_count) {
     this.hot_count = hot_count;
 }
 public String getHot_count() {
     return hot_count;
 }
 public void setComment_count(String comment_count) {
     this.comment_count = comment_count;
 }
 public String getComment_count() {
     return comment_count;
 }
 public void setAttention_count(String attention_count) {
     this.attention_count = attention_count;
 }
 public String getAttention_count() {
     return attention_count;
 }
 public void setTitle(String title) {
     this.title = title;
 }
 public String getTitle() {
     return title;
 }
 public void setSatisfaction_comment(String satisfaction_comment) {
     this.satisfaction_comment = satisfaction_comment;
 }
 public String getSatisfaction_comment() {
     return satisfaction_comment;
 }
 public void setTime(String time) {
     this.time = time;
 }
 public String getTime() {
     return time;
 }
 public void setContent(String content) {
     this.content = content;
 }
 public String getContent() {
     return content;
 }
 public void setSmall_image(String small_image) {
     this.small_image = small_image;
 }
 public String getSmall_image() {
     return small_image;
 }
 public void setIs_evaluate(String is_evaluate) {
     this.is_evaluate = is_evaluate;
 }
 public String getIs_evaluate() {
     return is_evaluate;
 }
 public void setIs_appraise(int is_appraise) {
     this.is_appraise = is_appraise;
 }
 public int getIs_appraise() {
     return is_appraise;
 }
 public void setStatue_desc(String statue_desc) {
     this.statue_desc = statue_desc;
 }
 public String getStatue_desc() {
     return statue_desc;
 }
 public void setArea_name(String area_name) {
     this.area_name = area_name;
 }
 public String getArea_name() {
     return area_name;
 }
 public void setPage_flag(String page_flag) {
     this.page_flag = page_flag;
 }
 public String getPage_flag() {
     return page_flag;
 }
 
 /**
  * Walks the fields in declaration order and adds each string field only when non-null and
  * non-empty; is_appraise is written unconditionally between is_evaluate and statue_desc. For an
  * entry with id "7", title "T" and nothing else set, the form receives id=7, title=T and
  * is_appraise=0, in that order.
  */
 public void addParams(FormBody.Builder params) {
     if (id != null && id.length() > 0) {  
         params.add("id", id);
     }
     if (area_id != null && area_id.length() > 0) {  
         params.add("area_id", area_id);
     }
     if (statue != null && statue.length() > 0) {  
         params.add("statue", statue);
     }
     if (hot_count != null && hot_count.length() > 0) {  
         params.add("hot_count", hot_count);
     }
     if (comment_count != null && comment_count.length() > 0) {  
         params.add("comment_count", comment_count);
     }
     if (attention_count != null && attention_count.length() > 0) {  
         params.add("attention_count", attention_count);
     }
     if (title != null && title.length() > 0) {  
         params.add("title", title);
     }
     if (satisfaction_comment != null && satisfaction_comment.length() > 0) {  
         params.add("satisfaction_comment", satisfaction_comment);
     }
     if (time != null && time.length() > 0) {  
         params.add("time", time);
     }
     if (content != null && content.length() > 0) {  
         params.add("content", content);
     }
     if (small_image != null && small_image.length() > 0) {  
         params.add("small_image", small_image);
     }
     if (is_evaluate != null && is_evaluate.length() > 0) {  
         params.add("is_evaluate", is_evaluate);
     }
     // Concatenation turns the int into text, so 1 becomes "1" and the default becomes "0".
     params.add("is_appraise", "" + is_appraise);
     if (statue_desc != null && statue_desc.length() > 0) {  
         params.add("statue_desc", statue_desc);
     }
     if (area_name != null && area_name.length() > 0) {  
         params.add("area_name", area_name);
     }
     if (page_flag != null && page_flag.length() > 0) {  
         params.add("page_flag", page_flag);
     }
 }
 
 @Override
 public String toString() {
     // Builds one line with all sixteen fields, each preceded by a space; unset strings show as
     // null, so the line lists every key.
     StringBuilder infoStr = new StringBuilder();
     infoStr.append(" id = ").append(id);
     infoStr.append(" area_id = ").append(area_id);
     infoStr.append(" statue = ").append(statue);
     infoStr.append(" hot_count = ").append(hot_count);
     infoStr.append(" comment_count = ").append(comment_count);
     infoStr.append(" attention_count = ").append(attention_count);
     infoStr.append(" title = ").append(title);
     infoStr.append(" satisfaction_comment = ").append(satisfaction_comment);
     infoStr.append(" time = ").append(time);
     infoStr.append(" content = ").append(content);
     infoStr.append(" small_image = ").append(small_image);
     infoStr.append(" is_evaluate = ").append(is_evaluate);
     infoStr.append(" is_appraise = ").append(is_appraise);
     infoStr.append(" statue_desc = ").append(statue_desc);
     infoStr.append(" area_name = ").append(area_name);
     infoStr.append(" page_flag = ").append(page_flag);
     return infoStr.toString();
 }

 /**
  * fastjson reads the getters and, with its default settings, leaves null strings out while
  * keeping is_appraise; any Throwable is printed and makes the method return null.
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
