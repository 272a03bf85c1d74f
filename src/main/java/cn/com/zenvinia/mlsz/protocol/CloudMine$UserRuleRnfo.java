/*
 * Holds one rule entry, an EM number and its remark text, and outputs it as form fields, JSON or a
 * log line.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudMine$UserRuleRnfo {
 private String num; // EM值
 private String remark; // 规则详情
 
 public CloudMine$UserRuleRnfo() {
     // 引用 Nuwa 的 Hack 类
     Class<Hack> hackClass = Hack.class;
 }
 
 public void setNum(String num) {
     this.num = num;
 }
 public String getNum() {
     return num;
 }
 public void setRemark(String remark) {
     this.remark = remark;
 }
 public String getRemark() {
     return remark;
 }
 /**
  * Adds num and then remark, skipping either when null or empty; a rule with num "10" and no
  * remark sends only num=10.
  */
 public void addParams(FormBody.Builder params) {
     if (num != null && num.length() > 0) {  
         params.add("num", num);
     }
     if (remark != null && remark.length() > 0) {  
         params.add("remark", remark);
     }
 }
 
 @Override
 public String toString() {
     StringBuilder infoStr = new StringBuilder();
     infoStr.append(" num = ").append(num);
     infoStr.append(" remark = ").append(remark);
     return infoStr.toString();
 }

 /**
  * A failure inside fastjson is printed and turns into a null return.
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
