/*
 * Models one scored entry with an id, a rule type, the way it was added, a related object id, its
 * score and text, a paging flag and an int type. It can be turned into OkHttp form fields,
 * fastjson text or a log string, and each of these reads the values stored through the setters.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudMine$MyFlowerDataAns {
 private String id;
 private String rule_type;
 private String way; // 添加途径
 private String obj_id; // 信息对象ID
 private String score; // 分值
 private String content; // 积分内容
 private String page_flag;
 /**
  * Unlike the string fields it has no unset state: it reads 0 until setType is called, and that 0
  * is still sent.
  */
 private int type;
 
 public CloudMine$MyFlowerDataAns() {
     // 引用 Nuwa 的 Hack 类
     Class<Hack> hackClass = Hack.class;
 }
 
 public void setId(String id) {
     this.id = id;
 }
 public String getId() {
     return id;
 }
 public void setRule_type(String rule_type) {
     this.rule_type = rule_type;
 }
 public String getRule_type() {
     return rule_type;
 }
 public void setWay(String way) {
     this.way = way;
 }
 public String getWay() {
     return way;
 }
 public void setObj_id(String obj_id) {
     this.obj_id = obj_id;
 }
 public String getObj_id() {
     return obj_id;
 }
 public void setScore(String score) {
     this.score = score;
 }
 public String getScore() {
     return score;
 }
 public void setContent(String content) {
     this.content = content;
 }
 public String getContent() {
     return content;
 }
 public void setPage_flag(String page_flag) {
     this.page_flag = page_flag;
 }
 public String getPage_flag() {
     return page_flag;
 }
 public void setType(int type) {
     this.type = type;
 }
 public int getType() {
     return type;
 }
 
 /**
  * The seven string fields are added in declaration order, each when non-null and non-empty; type
  * is always appended last, so an object with only score "5" yields score=5&type=0.
  */
 public void addParams(FormBody.Builder params) {
     if (id != null && id.length() > 0) {  
         params.add("id", id);
     }
     if (rule_type != null && rule_type.length() > 0) {  
         params.add("rule_type", rule_type);
     }
     if (way != null && way.length() > 0) {  
         params.add("way", way);
     }
     if (obj_id != null && obj_id.length() > 0) {  
         params.add("obj_id", obj_id);
     }
     if (score != null && score.length() > 0) {  
         params.add("score", score);
     }
     if (content != null && content.length() > 0) {  
         params.add("content", content);
     }
     if (page_flag != null && page_flag.length() > 0) {  
         params.add("page_flag", page_flag);
     }
     params.add("type", "" + type);
 }
 
 @Override
 public String toString() {
     // Null strings render as null, while type always shows a number.
     StringBuilder infoStr = new StringBuilder();
     infoStr.append(" id = ").append(id);
     infoStr.append(" rule_type = ").append(rule_type);
     infoStr.append(" way = ").append(way);
     infoStr.append(" obj_id = ").append(obj_id);
     infoStr.append(" score = ").append(score);
     infoStr.append(" content = ").append(content);
     infoStr.append(" page_flag = ").append(page_flag);
     infoStr.append(" type = ").append(type);
     return infoStr.toString();
 }

 /**
  * On any Throwable from fastjson, the trace is printed and null is returned instead of a string.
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
