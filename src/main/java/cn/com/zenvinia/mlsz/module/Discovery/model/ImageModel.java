/*
 * Holds one image URL string, which the constructor sets and the getter and setter read or replace
 * with no checks.
 */
package cn.com.zenvinia.mlsz.module.Discovery.model;

import cn.jiajixin.nuwa.Hack;

public class ImageModel
{
    private String image_url;

    public ImageModel(String s)
    {
        image_url = s;
        Class<Hack> cls = Hack.class;
    }

    public String getImage_url()
    {
        return image_url;
    }

    public void setImage_url(String s)
    {
        image_url = s;
    }
}
