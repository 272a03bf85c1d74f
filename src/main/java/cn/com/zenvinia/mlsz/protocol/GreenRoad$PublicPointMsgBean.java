/*
 * Describes one public facility along a green road, with text fields, two numeric ids and its
 * location as a nested point bean. addParams sends the four strings only when non-empty and always
 * sends the two ints, but never the point; the point appears only in toString and toJson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class GreenRoad$PublicPointMsgBean
{
    private String id;        // id$
    private String name;        // 点名$
    private String address;        // 地址$
    private String type;        // 类别$
    private int propertyID;        // 属性编号$
    private int objectid;        // objectid编号$
    private GreenRoad$PointBean point;        // 坐标$

    public GreenRoad$PublicPointMsgBean()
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

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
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

    /**
     * Stores the given point reference as is, so later changes to that point object show up here.
     */
    public void setPoint(GreenRoad$PointBean Point)
    {
        this.point = Point;
    }

    public GreenRoad$PointBean getPoint()
    {
        return point;
    }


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
        if (null != type && type.length() > 0)
        {
            params.add("type", type);
        }

        // Both ints go out unconditionally, so a facility with no ids set sends propertyID "0" and
        // objectid "0".
        params.add("propertyID", ""+propertyID);
        params.add("objectid", ""+objectid);
    }

    @Override
    public String toString()
    {
        // Unlike the other beans, a null point prints as an empty string, leaving " point = " at
        // the end, while other null fields still print as "null".
        return " id = "+id+" name = "+name+" address = "+address+" type = "+type+
                " propertyID = "+propertyID+" objectid = "+objectid+
                " point = " + (point==null?"":point.toString());
    }

    public String toJson()
    {
        // Null is returned when fastjson throws; the Throwable is only printed.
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
