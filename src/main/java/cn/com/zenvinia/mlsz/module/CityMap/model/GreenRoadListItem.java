/*
 * Holds one selected green road as a string id and a road name; the name is read and written only
 * through getmQualityName and setmQualityName, and the empty constructor leaves both null.
 */
package cn.com.zenvinia.mlsz.module.CityMap.model;

/**
 * 精选绿道数据模型
 */

public class GreenRoadListItem {
    private String id;
    private String road_name;

    public GreenRoadListItem() {

    }

    public GreenRoadListItem(String id, String road_name) {
        this.id = id;
        this.road_name = road_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getmQualityName() {
        return road_name;
    }

    public void setmQualityName(String mQualityName) {
        this.road_name = mQualityName;
    }

}
