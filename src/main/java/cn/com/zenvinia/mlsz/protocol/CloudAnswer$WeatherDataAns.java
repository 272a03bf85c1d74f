/*
 * Holds a reply with an error number, an error message and one nested detail object. addParams
 * sends errNum always and errMsg only when non-empty; the detail reaches output only through
 * toString and toJson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$WeatherDataAns {
    public CloudAnswer$WeatherDataAns()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setErrNum(int errNum)
    {
        this.errNum = errNum;
    }

    public int getErrNum()
    {
        return this.errNum;
    }

    public void setErrMsg(String errMsg)
    {
        this.errMsg = errMsg;
    }

    public String getErrMsg()
    {
        return this.errMsg;
    }

    /**
     * The setter is spelled setRetdata while the getter is getRetData; both work on the one
     * retData field.
     */
    public void setRetdata(CloudAnswer$WeatherDataDetailBean retData)
    {
        this.retData = retData;
    }

    public CloudAnswer$WeatherDataDetailBean getRetData()
    {
        return this.retData;
    }

    public void addParams(FormBody.Builder params)
    {
        // An unset errNum is sent as "0". The detail's fields are not added here, so they need
        // retData.addParams.
        params.add("errNum", "" + this.errNum);
        if (this.errMsg != null && this.errMsg.length() > 0) {
            params.add("errMsg", this.errMsg);
        }
    }

    @Override
    public String toString()
    {
        // A null detail prints as nothing after "retData = ".
        return " errNum = " + this.errNum + " errMsg = " + this.errMsg + " retData = " + (this.retData == null ? "" : this.retData.toString());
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

    private int errNum;
    private String errMsg;
    private CloudAnswer$WeatherDataDetailBean retData;
}
