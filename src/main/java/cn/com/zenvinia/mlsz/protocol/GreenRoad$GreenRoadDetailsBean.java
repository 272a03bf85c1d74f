/*
 * Describes one green road in detail: identifying text, two numeric ids, and three lists for
 * coordinates, facilities and images. addParams sends the four strings only when non-empty and
 * always sends the two ints; the lists reach only toString and toJson. Compared with the full
 * green-road bean it has no type, district, distance, time, class or star, and images is a list of
 * image beans instead of a single string.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class GreenRoad$GreenRoadDetailsBean
{
    private String id;        // 坐标点id$
    private String name;        // 绿道名称$
    private String address;        // 绿道地址$
    private String describe;        // 绿道描述$

    private int propertyID;        // 属性编号$
    private int objectid;        // objectid编号$

    private List<GreenRoad$PointBean> points;        // 绿道坐标点列表   返回值有，请求时没有$
    private List<GreenRoad$PublicPointMsgBean> publicPoints;        // 公共设施列表     返回值有，请求时没有$
    private List<GreenRoad$GreenRoadImageBean> images;        // 图片url    指向服务器的         返回值有，请求时没有

    public GreenRoad$GreenRoadDetailsBean()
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

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getAddress()
    {
        return address;
    }

    public void setDescribe(String describe)
    {
        this.describe = describe;
    }

    public String getDescribe()
    {
        return describe;
    }

    public void setPropertyID(int propertyID)
    {
        this.propertyID = propertyID;
    }

    public int getPropertyID()
    {
        return propertyID;
    }

    public void setObjectid(int objectid)
    {
        this.objectid = objectid;
    }

    public int getObjectid()
    {
        return objectid;
    }

    public void setPoints(List<GreenRoad$PointBean> points)
    {
        this.points = points;
    }

    public List<GreenRoad$PointBean> getPoints()
    {
        return points;
    }

    public void setPublicPoints(List<GreenRoad$PublicPointMsgBean> publicPoints)
    {
        this.publicPoints = publicPoints;
    }

    public List<GreenRoad$PublicPointMsgBean> getPublicPoints()
    {
        return publicPoints;
    }

    public void setImages(List<GreenRoad$GreenRoadImageBean> images)
    {
        this.images = images;
    }

    public List<GreenRoad$GreenRoadImageBean> getImages()
    {
        return images;
    }

    /**
     * Adds fields in a fixed order to the caller-owned builder; each string must be non-null and
     * non-empty to be sent, so an empty name produces no "name" key at all.
     */
    public void addParams(FormBody.Builder params)
    {
        if (null != id && id.length() > 0)
        {
            params.add("id", id);
        }
        if (null != name && name.length() > 0)
        {
            params.add("name", name);
        }
        if (null != address && address.length() > 0)
        {
            params.add("address", address);
        }
        if (null != describe && describe.length() > 0)
        {
            params.add("describe", describe);
        }

        // Sent even when unset: a fresh bean yields propertyID "0" and objectid "0".
        params.add("propertyID", "" + propertyID);
        params.add("objectid", "" + objectid);
        // no points
        // no publicPoints
        // no image
    }

    @Override
    public String toString()
    {
        // Lists print through their elements' toString, and null fields or lists print as "null".
        return " id = " + id + " name = " + name + " address = " + address + " describe = " + describe +
                " propertyID = " + propertyID + " objectid = " + objectid +
                " points = " + points + " publicPoints = " + publicPoints + " images = " + images;
    }

    public String toJson()
    {
        // If fastjson throws, the Throwable is printed and null is returned, never an exception.
        String JsonString = null;
        try
        {
            // fastjson reads the getters, so the points, publicPoints and images lists appear in
            // this output.
            JsonString = JSON.toJSONString(this);
        }catch (Throwable t)
        {
            {t.printStackTrace();}
        }
        return JsonString;
    }
}
