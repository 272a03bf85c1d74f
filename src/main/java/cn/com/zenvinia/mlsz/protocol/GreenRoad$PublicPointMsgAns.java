/*
 * Wraps a list of public-facility beans with readable and JSON views; addParams leaves the builder
 * untouched, so this type contributes no form fields.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class GreenRoad$PublicPointMsgAns
{
    private List<GreenRoad$PublicPointMsgBean> lists;

    public GreenRoad$PublicPointMsgAns()
    {
        // Reference to the Nuwa hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setLists(List<GreenRoad$PublicPointMsgBean> lists)
    {
        this.lists = lists;
    }

    public List<GreenRoad$PublicPointMsgBean> getLists()
    {
        return lists;
    }


    public void addParams(FormBody.Builder params)
    {

    }

    @Override
    public String toString()
    {
        // Prints the list via List.toString, which calls each facility bean's toString, so a null
        // point inside an element shows as an empty string.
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
