/*
 * Holds a question text and a user id, both strings that are sent only when non-null and
 * non-empty. The accessors are named user_id while the field is userId; addParams and toString
 * both use "user_id".
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$UserAskReq {
    public CloudAnswer$UserAskReq()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setQuestion(String question)
    {
        this.question = question;
    }

    public String getQuestion()
    {
        return this.question;
    }

    public void setUser_id(String user_id)
    {
        this.userId = user_id;
    }

    public String getUser_id()
    {
        return this.userId;
    }

    /**
     * For example, question "hi" with no user id adds only question=hi; with neither set, the
     * builder is left unchanged.
     */
    public void addParams(FormBody.Builder params)
    {
        if (this.question != null && this.question.length() > 0) {
            params.add("question", this.question);
        }
        if (this.userId != null && this.userId.length() > 0) {
            params.add("user_id", this.userId);
        }
    }

    @Override
    public String toString()
    {
        return " question = " + this.question + " user_id = " + this.userId;
    }

    /**
     * Returns null if fastjson throws, after printing the stack trace.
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

    private String question;
    private String userId;
}
