/*
 * Carries a type, a row count and a paging flag for a my-complaints query, emitted as form fields,
 * JSON or a log string.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudMine$MyTipOffReq {
 private int type; // 类型
 private int rows;
 private String page_flag;
 
 public CloudMine$MyTipOffReq() {
     // 引用 Nuwa 的 Hack 类
     Class<Hack> hackClass = Hack.class;
 }
 
 public void setType(int type) {
     this.type = type;
 }
 public int getType() {
     return type;
 }
 public void setRows(int rows) {
     this.rows = rows;
 }
 public int getRows() {
     return rows;
 }
 public void setPage_flag(String page_flag) {
     this.page_flag = page_flag;
 }
 public String getPage_flag() {
     return page_flag;
 }
 
 /**
  * type and rows are always added as decimal text, 0 if never set, and then page_flag only when
  * non-null and non-empty; type 2 and rows 10 with no flag gives type=2&rows=10.
  */
 public void addParams(FormBody.Builder params) {
     params.add("type", "" + type);
     params.add("rows", "" + rows);
     if (page_flag != null && page_flag.length() > 0) {  
         params.add("page_flag", page_flag);
     }
 }
 
 @Override
 public String toString() {
     StringBuilder infoStr = new StringBuilder();
     infoStr.append(" type = ").append(type);
     infoStr.append(" rows = ").append(rows);
     infoStr.append(" page_flag = ").append(page_flag);
     return infoStr.toString();
 }

 /**
  * Prints and swallows any Throwable and returns null.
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
