/*
 * Wraps one answer data object. addParams adds nothing, so the wrapped answer reaches output only
 * through toString, which prints it, or nothing when it is null, and through toJson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$YoyoQuesAns {
    public CloudAnswer$YoyoQuesAns()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setAns(CloudAnswer$YoyoAnswerData ans)
    {
        this.ans = ans;
    }

    public CloudAnswer$YoyoAnswerData getAns()
    {
        return this.ans;
    }

    /**
     * The body is empty, so a caller that needs form fields must call ans.addParams on the builder
     * itself.
     */
    public void addParams(FormBody.Builder params)
    {
    }

    @Override
    public String toString()
    {
        return " ans = " + (this.ans == null ? "" : this.ans.toString());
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

    private CloudAnswer$YoyoAnswerData ans;
}
