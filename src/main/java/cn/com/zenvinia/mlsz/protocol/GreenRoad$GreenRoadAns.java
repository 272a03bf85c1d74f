/*
 * Wraps a list of green-road beans and gives readable and JSON views of it; addParams leaves the
 * form builder untouched, so this type adds no request fields.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class GreenRoad$GreenRoadAns
{
    private List<GreenRoad$GreenRoadBean> lists;

    public GreenRoad$GreenRoadAns()
    {
        // Reference to the Nuwa hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setLists(List<GreenRoad$GreenRoadBean> lists)
    {
        this.lists = lists;
    }

    public List<GreenRoad$GreenRoadBean> getLists()
    {
        return lists;
    }

    public void addParams(FormBody.Builder params)
    {

    }

    @Override
    public String toString()
    {
        // Prints the list through List.toString, which calls each bean's own toString; a null list
        // prints as "null".
        return " lists = "+lists;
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
