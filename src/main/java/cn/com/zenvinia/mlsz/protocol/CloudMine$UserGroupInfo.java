/*
 * Models one user group with a name and the lower and upper EM values that bound it, and renders
 * it as form fields, JSON or a log string.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudMine$UserGroupInfo {
 private String group_name; // 分组名称
 /**
  * Both bounds are strings, so nothing here checks that they are numeric or that the lower one is
  * at most the higher one.
  */
 private String emvalue_lower; // EM值下限
 private String emvalue_higher; // EM值上限
 
 public CloudMine$UserGroupInfo() {
     // 引用 Nuwa 的 Hack 类
     Class<Hack> hackClass = Hack.class;
 }
 
 public void setGroup_name(String group_name) {
     this.group_name = group_name;
 }
 public String getGroup_name() {
     return group_name;
 }
 public void setEmvalue_lower(String emvalue_lower) {
     this.emvalue_lower = emvalue_lower;
 }
 public String getEmvalue_lower() {
     return emvalue_lower;
 }
 public void setEmvalue_higher(String emvalue_higher) {
     this.emvalue_higher = emvalue_higher;
 }
 public String getEmvalue_higher() {
     return emvalue_higher;
 }
 
 /**
  * Adds group_name, emvalue_lower and emvalue_higher in that order, each only when non-null and
  * non-empty; a group with only the name "A" sends just group_name=A.
  */
 public void addParams(FormBody.Builder params) {
     if (group_name != null && group_name.length() > 0) {  
         params.add("group_name", group_name);
     }
     if (emvalue_lower != null && emvalue_lower.length() > 0) {  
         params.add("emvalue_lower", emvalue_lower);
     }
     if (emvalue_higher != null && emvalue_higher.length() > 0) {  
         params.add("emvalue_higher", emvalue_higher);
     }
 }
 
 @Override
 public String toString() {
     StringBuilder infoStr = new StringBuilder();
     infoStr.append(" group_name = ").append(group_name);
     infoStr.append(" emvalue_lower = ").append(emvalue_lower);
     infoStr.append(" emvalue_higher = ").append(emvalue_higher);
     return infoStr.toString();
 }

 /**
  * Returns null after printing the trace if fastjson throws.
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
