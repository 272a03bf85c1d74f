/*
 * Holds one image reference used in the detail bean's images list, and can add it to a form, print
 * it or serialize it to JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class GreenRoad$GreenRoadImageBean
{
    private String image;        // 图片url    指向服务器的

    public GreenRoad$GreenRoadImageBean()
    {
        // Reference to the Nuwa hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getImage()
    {
        return image;
    }

    public void addParams(FormBody.Builder params)
    {
        // The image key is added only for a non-null, non-empty value; otherwise the builder is
        // left unchanged.
        if (null != image && image.length() > 0)
        {
            params.add("image", image);
        }
    }

    @Override
    public String toString()
    {
        return " image = "+image;
    }

    public String toJson()
    {
        // Returns null, after printing the stack trace, when serialization throws.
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
