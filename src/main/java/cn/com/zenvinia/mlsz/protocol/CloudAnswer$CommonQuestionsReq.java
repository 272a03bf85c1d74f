/*
 * Carries one type_id string, which addParams writes under that same key only when it is non-null
 * and non-empty; a request with no id set adds nothing to the form.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$CommonQuestionsReq {
    public CloudAnswer$CommonQuestionsReq()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * The accessors keep the underscore, matching the form key "type_id".
     */
    public void setType_id(String type_id)
    {
        this.type_id = type_id;
    }

    public String getType_id()
    {
        return this.type_id;
    }

    public void addParams(FormBody.Builder params)
    {
        if (this.type_id != null && this.type_id.length() > 0) {
            params.add("type_id", this.type_id);
        }
    }

    @Override
    public String toString()
    {
        return " type_id = " + this.type_id;
    }

    /**
     * Returns null if serialization throws, after printing the stack trace.
     */
    public String toJson()
    {
        String out = null;
        try {
            out = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return out;
    }

    private String type_id;
}
