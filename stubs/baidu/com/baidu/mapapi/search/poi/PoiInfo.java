package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's PoiInfo (outside code that no registry serves): one place found.
 */
public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
