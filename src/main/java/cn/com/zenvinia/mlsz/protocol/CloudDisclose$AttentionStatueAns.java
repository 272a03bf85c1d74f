/*
 * Carries a single int statue value, with ways to add it to a form body, print it and serialize it
 * to JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudDisclose$AttentionStatueAns {
    private int statue;

    public CloudDisclose$AttentionStatueAns() {
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public void setStatue(int statue){
        this.statue = statue;
    }

    public int getStatue(){
        return this.statue;
    }

    /**
     * statue is a primitive, so it is always added; a fresh instance adds statue=0.
     */
    public void addParams(FormBody.Builder params) {
        params.add("statue", statue + "");

    }

    @Override
    public String toString() {
        return " statue = " + statue;
    }

    /**
     * Any Throwable from fastjson is printed and swallowed, leaving a null result.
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
