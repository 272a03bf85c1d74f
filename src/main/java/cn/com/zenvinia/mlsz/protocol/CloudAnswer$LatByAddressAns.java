/*
 * Holds a reply made of a numeric status, a message and one nested result item with a title and
 * location. addParams sends status and message, while the result item appears only in toString and
 * toJson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$LatByAddressAns {
    public CloudAnswer$LatByAddressAns()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int getStatus()
    {
        return this.status;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getMessage()
    {
        return this.message;
    }

    public void setResult(CloudAnswer$MapLatItemBean result)
    {
        this.result = result;
    }

    public CloudAnswer$MapLatItemBean getResult()
    {
        return this.result;
    }

    /**
     * status is always sent, so an unset status goes out as "0". The message is sent only when
     * non-empty. The nested result is never added, so its title needs its own addParams call.
     */
    public void addParams(FormBody.Builder params)
    {
        params.add("status", "" + this.status);
        if (this.message != null && this.message.length() > 0) {
            params.add("message", this.message);
        }
    }

    @Override
    public String toString()
    {
        // A null result prints as nothing after "result = ", not as "null".
        return " status = " + this.status + " message = " + this.message + " result = " + (this.result == null ? "" : this.result.toString());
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

    private int status;
    private String message;
    private CloudAnswer$MapLatItemBean result;
}
