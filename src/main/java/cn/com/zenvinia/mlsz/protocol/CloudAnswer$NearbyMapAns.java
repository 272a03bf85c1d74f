/*
 * Holds a reply with a status, a message, a count and a list of map items. addParams always sends
 * status and count and sends message only when non-empty. The list is left to toString and toJson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudAnswer$NearbyMapAns {
    public CloudAnswer$NearbyMapAns()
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

    /**
     * The count is stored exactly as set and is never compared with data.size(), so the two may
     * differ.
     */
    public void setCount(int count)
    {
        this.count = count;
    }

    public int getCount()
    {
        return this.count;
    }

    public void setData(List<CloudAnswer$MapItemDataBean> data)
    {
        this.data = data;
    }

    public List<CloudAnswer$MapItemDataBean> getData()
    {
        return this.data;
    }

    /**
     * A fresh reply still adds status=0 and count=0, because ints have no unset state.
     */
    public void addParams(FormBody.Builder params)
    {
        params.add("status", "" + this.status);
        if (this.message != null && this.message.length() > 0) {
            params.add("message", this.message);
        }
        params.add("count", "" + this.count);
    }

    @Override
    public String toString()
    {
        // The list prints through List.toString, which calls each item's toString; a null list
        // prints "null".
        return " status = " + this.status + " message = " + this.message + " count = " + this.count + " data = " + this.data;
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
    private int count;
    private List<CloudAnswer$MapItemDataBean> data;
}
