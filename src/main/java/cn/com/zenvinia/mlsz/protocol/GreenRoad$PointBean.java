/*
 * Represents one coordinate point of a green road: coordinates held as strings, a link to its road
 * and an ordering number. Points appear in the points lists of the green-road and detail beans and
 * as the single point of a public facility. addParams adds the four strings when non-empty and
 * always adds sortn.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class GreenRoad$PointBean
{
    private String id;        // 坐标点id$
    private String longitude;        // 经度$
    private String dimension;        // 纬度$
    private String tid;        // 绿道服务器编号$
    private int sortn;        // 序号$

    public GreenRoad$PointBean()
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

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public void setDimension(String dimension)
    {
        this.dimension = dimension;
    }

    public String getDimension()
    {
        return dimension;
    }

    public void setTid(String tid)
    {
        this.tid = tid;
    }

    public String getTid()
    {
        return tid;
    }

    public void setSortn(int sortn)
    {
        this.sortn = sortn;
    }

    public int getSortn()
    {
        return sortn;
    }


    public void addParams(FormBody.Builder params)
    {
        if (null != id && id.length() > 0)
        {
            params.add("id", id);
        }
        // Coordinates are passed on as the strings they were stored as, with no parsing or range
        // check, so "113.9" is sent exactly as "113.9".
        if (null != longitude && longitude.length() > 0)
        {
            params.add("longitude", longitude);
        }
        if (null != dimension && dimension.length() > 0)
        {
            params.add("dimension", dimension);
        }
        if (null != tid && tid.length() > 0)
        {
            params.add("tid", tid);
        }
        // sortn is always sent, so a point whose order was never set goes out as "0" and cannot be
        // told apart from one set to 0.
        params.add("sortn", ""+sortn);

    }

    @Override
    public String toString()
    {
        return " id = "+id+" longitude = "+longitude+" dimension = "+dimension+" tid = "+tid+
                " sortn = "+sortn;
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
