/*
 * Builds the request for one green road's details, carrying only an id that addParams puts into
 * the form and toJson serializes.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class GreenRoad$GreenRoadDetailsReq
{
    private String id;

    public GreenRoad$GreenRoadDetailsReq()
    {
        // Reference to the Nuwa hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public void addParams(FormBody.Builder params)
    {
        // A null or empty id adds nothing, so the resulting form can be empty and the request then
        // carries no id.
        if (null != id && id.length() > 0)
        {
            params.add("id", id);
        }
    }

    @Override
    public String toString()
    {
        return " id = " + id;
    }

    public String toJson()
    {
        String JsonString = null;
        try
        {
            JsonString = JSON.toJSONString(this);
        } catch (Throwable t)
        {

            {
                t.printStackTrace();
            }
        }
        return JsonString;
    }
}
