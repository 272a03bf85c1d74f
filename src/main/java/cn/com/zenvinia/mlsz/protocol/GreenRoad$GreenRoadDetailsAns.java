/*
 * Wraps a list of green-road detail beans and renders it as text or JSON; its addParams adds no
 * fields, so passing it to a request builder leaves the form unchanged.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class GreenRoad$GreenRoadDetailsAns
{
    private List<GreenRoad$GreenRoadDetailsBean> listDetails;

    public GreenRoad$GreenRoadDetailsAns()
    {
        // Reference to the Nuwa hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setListDetails(List<GreenRoad$GreenRoadDetailsBean> listDetails)
    {
        this.listDetails = listDetails;
    }

    public List<GreenRoad$GreenRoadDetailsBean> getListDetails()
    {
        return listDetails;
    }

    public void addParams(FormBody.Builder params)
    {

    }

    @Override
    public String toString()
    {
        // List.toString delegates to each detail bean's toString, so the output nests every point,
        // facility and image list; a null list prints as "null".
        return " listDetails = "+listDetails;
    }

    public String toJson()
    {
        String JsonString = null;
        try
        {
            JsonString = JSON.toJSONString(this);
        }catch (Throwable t)
        {
            {t.printStackTrace();}
        }
        return JsonString;
    }
}
