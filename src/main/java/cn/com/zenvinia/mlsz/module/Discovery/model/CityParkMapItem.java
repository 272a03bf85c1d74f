package cn.com.zenvinia.mlsz.module.Discovery.model;

import android.os.Bundle;

import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.io.Serializable;

/**
 * One park marker of the park map: the marker options and a bundle holding its
 * CityParkItemInfo under "info".
 */
public class CityParkMapItem
{
    private Bundle bundle;
    private MarkerOptions options;

    public Bundle getBundle()
    {
        return bundle;
    }

    public void setBundle(Bundle b)
    {
        bundle = b;
    }

    public MarkerOptions getOptions()
    {
        return options;
    }

    public void setOptions(MarkerOptions markerOptions)
    {
        options = markerOptions;
    }

    /**
     * Name, address and description of one park, carried in the item's bundle.
     */
    public static class CityParkItemInfo implements Serializable
    {
        private static final long serialVersionUID = 1L;
        private String name;
        private String address;
        private String desc;

        public String getName()
        {
            return name;
        }

        public void setName(String s)
        {
            name = s;
        }

        public String getAddress()
        {
            return address;
        }

        public void setAddress(String s)
        {
            address = s;
        }

        public String getDesc()
        {
            return desc;
        }

        public void setDesc(String s)
        {
            desc = s;
        }
    }
}
