/*
 * Holds one type, oper and num triple as Strings. Lists of these appear in
 * CloudDisclose$DoCommentAns, CloudDisclose$DoHavePublishAns and CloudDisclose$DoStickAns.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudDisclose$OperInfo {
    private String type;
    private String oper;
    private String num;

    public CloudDisclose$OperInfo() {
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public void setType(String type){
        this.type = type;
    }

    public String getType(){
        return this.type;
    }

    public void setOper(String oper){
        this.oper = oper;
    }

    public String getOper(){
        return this.oper;
    }

    public void setNum(String num){
        this.num = num;
    }

    public String getNum(){
        return this.num;
    }

    /**
     * All three are optional: type="a", oper=null and num="1" add type=a and num=1.
     */
    public void addParams(FormBody.Builder params) {
        if (null != type && type.length() > 0) {
            params.add("type", type);
        }

        if (null != oper && oper.length() > 0) {
            params.add("oper", oper);
        }

        if (null != num && num.length() > 0) {
            params.add("num", num);
        }

    }

    @Override
    public String toString() {
        // Nulls print as "null".
        return " type = " + type
                + " oper = " + oper
                + " num = " + num;
    }

    /**
     * Returns null after printing the trace on failure.
     */
    public String toJson(){
        String jsonStr = null;
        try {
            jsonStr = JSON.toJSONString(this);
        } catch (Throwable e){
            e.printStackTrace();
        }
        return jsonStr;
    }
}
