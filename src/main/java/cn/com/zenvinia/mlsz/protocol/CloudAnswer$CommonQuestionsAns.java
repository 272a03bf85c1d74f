/*
 * Holds a single text content field, which is sent under the form key "content" only when non-null
 * and non-empty, and is otherwise only printed or serialized with fastjson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$CommonQuestionsAns {
    public CloudAnswer$CommonQuestionsAns()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getContent()
    {
        return this.content;
    }

    /**
     * Leaves the builder untouched when content is null or "".
     */
    public void addParams(FormBody.Builder params)
    {
        if (this.content != null && this.content.length() > 0) {
            params.add("content", this.content);
        }
    }

    @Override
    public String toString()
    {
        return " content = " + this.content;
    }

    /**
     * Returns null when fastjson throws, after printing the stack trace.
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

    private String content;
}
