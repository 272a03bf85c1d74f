/*
 * Request type with no fields: addParams adds nothing, toString returns "", and toJson returns
 * fastjson's text for an object with no properties.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$LatByAddressReq {
    public CloudAnswer$LatByAddressReq()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void addParams(FormBody.Builder params)
    {
    }

    @Override
    public String toString()
    {
        return "";
    }

    /**
     * Returns null only when serialization throws, after printing the stack trace.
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
}
