/*
 * Carries one green road's attributes, its coordinate points and its public facilities, and turns
 * them into form fields, a debug string or JSON. addParams is the request path: it copies the
 * scalar fields into an OkHttp FormBody.Builder, while the two lists appear only in toString and
 * toJson. String fields are sent only when non-empty; int fields are always sent, so an unset
 * number goes out as "0".
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class GreenRoad$GreenRoadBean
{
    private String id;        // 坐标点id$
    private int propertyID;        // 属性编号$
    private int objectid;        // objectid编号$
    private int origfid;        // origfid编号$
    private String type;        // 类别$
    private String district;        // 区域$
    private String name;        // 绿道名称$
    private int distance;        // 绿道距离$
    private String time;        // 时间$
    private String classe;        // 土地分类$
    private String address;        // 绿道地址$
    private String star;        // 等级$
    private String describe;        // 绿道描述$
    private List<GreenRoad$PointBean> points;        // 绿道坐标点列表   返回值有，请求时没有$
    private List<GreenRoad$PublicPointMsgBean> publicPoints;        // 公共设施列表     返回值有，请求时没有$
    private String image;        // 图片url    指向服务器的$

    public GreenRoad$GreenRoadBean()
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

    public void setOrigfid(int origfid)
    {
        this.origfid = origfid;
    }

    public int getOrigfid()
    {
        return origfid;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setDistrict(String district)
    {
        this.district = district;
    }

    public String getDistrict()
    {
        return district;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setDistance(int distance)
    {
        this.distance = distance;
    }

    public int getDistance()
    {
        return distance;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public String getTime()
    {
        return time;
    }

    public void setClasse(String classe)
    {
        this.classe = classe;
    }

    public String getClasse()
    {
        return classe;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getAddress()
    {
        return address;
    }

    public void setStar(String star)
    {
        this.star = star;
    }

    public String getStar()
    {
        return star;
    }

    public void setDescribe(String describe)
    {
        this.describe = describe;
    }

    public String getDescribe()
    {
        return describe;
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

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getImage()
    {
        return image;
    }


    /**
     * Appends this bean's fields to the caller's builder in a fixed order; the caller owns the
     * builder and builds the body afterwards. Calling it twice adds every key twice, since
     * FormBody.Builder keeps duplicates.
     */
    public void addParams(FormBody.Builder params)
    {
        // A null or empty id is left out entirely rather than sent as an empty value; the same
        // check guards every string field below.
        if (null != id && id.length() > 0)
        {
            params.add("id", id);
        }
        // Int fields have no unset state, so they are always sent; for example propertyID 7
        // becomes "7" and an unset one becomes "0".
        params.add("propertyID", ""+propertyID);
        params.add("objectid", ""+objectid);
        params.add("origfid", ""+origfid);
        if (null != type && type.length() > 0)
        {
            params.add("type", type);
        }
        if (null != district && district.length() > 0)
        {
            params.add("district", district);
        }
        if (null != name && name.length() > 0)
        {
            params.add("name", name);
        }

        // distance is sent in the same unconditional way, even when it was never set.
        params.add("distance", ""+distance);
        if (time != null && time.length() > 0)
        {
            params.add("time", time);
        }
        if (classe != null && classe.length() > 0)
        {
            // The form key is "Classe" with a capital C, which differs from the field name and
            // from the lower-case keys around it; renaming the field does not change what is sent.
            params.add("Classe", classe);
        }
        if (address != null && address.length() > 0)
        {
            params.add("address", address);
        }
        if (star != null && star.length() > 0)
        {
            params.add("star", star);
        }
        if (describe != null && describe.length() > 0)
        {
            params.add("describe", describe);
        }
        // image is the last field sent; points and publicPoints are never added to the form.
        if (null != image && image.length() > 0)
        {
            params.add("image", image);
        }

    }

    @Override
    public String toString()
    {
        // Concatenates every field, including both lists, which print through each element's
        // toString; null fields print as "null".
        return " id = "+id+" propertyID = "+propertyID+" objectid = "+objectid+
                " origfid = "+origfid+" type = "+type+" district = "+district+" name = "+name+
                " distance = "+distance+" time = "+time+" Classe = "+classe+
                " address = "+address+" star = "+star+" describe = "+describe+
                " points = "+points+" publicPoints = "+publicPoints+
                " image = "+image;
    }

    /**
     * Serializes through fastjson, which reads the public getters, so both lists are included here
     * even though addParams leaves them out.
     */
    public String toJson()
    {
        // Stays null if serialization throws; the Throwable is printed and swallowed, so callers
        // get null instead of an exception.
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
