/*
 * Holds a topic's id and name as strings. addParams sends each one only when it is non-null and
 * non-empty, toString prints both, and toJson serializes both with fastjson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$CommonTopicAns {
    public CloudAnswer$CommonTopicAns()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return this.id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }

    /**
     * The two checks are independent, so a topic with only a name still sends "name" without "id".
     */
    public void addParams(FormBody.Builder params)
    {
        if (this.id != null && this.id.length() > 0) {
            params.add("id", this.id);
        }
        if (this.name != null && this.name.length() > 0) {
            params.add("name", this.name);
        }
    }

    @Override
    public String toString()
    {
        // An unset id or name prints as "null".
        return " id = " + this.id + " name = " + this.name;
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

    private String id;
    private String name;
}
