/*
 * Bundles a topic's detail view: a CloudDisclose$DetailInfo, a CloudDisclose$DetillAuthor and a
 * CloudDisclose$ShareInfo, plus a type name, an attention flag and an int is_top. addParams writes
 * only the three flat values and never the nested objects. toString prints each nested object
 * through its own toString, or as empty text when null. toJson serializes all of it through
 * fastjson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudDisclose$DiscloseDetailAns {
    private CloudDisclose$DetailInfo info;
    private CloudDisclose$DetillAuthor author;
    private String type_name;
    /**
     * is_attention is a String, sent only when non-empty, while is_top is an int and always sent.
     */
    private String is_attention;
    private int is_top;
    private CloudDisclose$ShareInfo share;

    public CloudDisclose$DiscloseDetailAns() {
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public void setInfo(CloudDisclose$DetailInfo info){
        this.info = info;
    }

    public CloudDisclose$DetailInfo getInfo(){
        return this.info;
    }

    public void setAuthor(CloudDisclose$DetillAuthor author){
        this.author = author;
    }

    public CloudDisclose$DetillAuthor getAuthor(){
        return this.author;
    }

    public void setType_name(String type_name){
        this.type_name = type_name;
    }

    public String getType_name(){
        return this.type_name;
    }

    public void setIs_attention(String is_attention){
        this.is_attention = is_attention;
    }

    public String getIs_attention(){
        return this.is_attention;
    }

    public void setIs_top(int is_top){
        this.is_top = is_top;
    }

    public int getIs_top(){
        return this.is_top;
    }

    public void setShare(CloudDisclose$ShareInfo share){
        this.share = share;
    }

    public CloudDisclose$ShareInfo getShare(){
        return this.share;
    }

    /**
     * The nested info, author and share are not added; a fresh instance adds only is_top=0.
     */
    public void addParams(FormBody.Builder params) {
        if (null != type_name && type_name.length() > 0) {
            params.add("type_name", type_name);
        }

        if (null != is_attention && is_attention.length() > 0) {
            params.add("is_attention", is_attention);
        }

        params.add("is_top", is_top + "");

    }

    @Override
    public String toString() {
        // Each nested object is null-checked, so a missing part prints as empty text instead of
        // throwing.
        return " info = " + (info == null ? "" : info.toString())
                + " author = " + (author == null ? "" : author.toString())
                + " type_name = " + type_name
                + " is_attention = " + is_attention
                + " is_top = " + is_top
                + " share = " + (share == null ? "" : share.toString());
    }

    /**
     * Returns null if serialization of this object or any nested part throws.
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
