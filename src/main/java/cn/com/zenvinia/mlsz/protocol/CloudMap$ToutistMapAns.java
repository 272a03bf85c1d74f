/*
 * Holds the tourist map response: the roidId it answers, a list of
 * CloudMap$GreenRoadPointsListBean point sets, and a list of CloudMap$TouristMapBean points.
 * Unlike the other response holders here, its addParams writes a field, roidId. The lists appear
 * only in toString and toJson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 *
 * 旅游地图返回
 *
 */
public class CloudMap$ToutistMapAns {

    private String roidId;
    /**
     * Like the route's pointsList, this is a list of point sets, each holding its own list of
     * CloudMap$CommonPoint.
     */
    private List<CloudMap$GreenRoadPointsListBean> roadPoint;
    /**
     * Holds the caller's reference, with no copy. It may be null, which toString prints as "null".
     */
    private List<CloudMap$TouristMapBean> touristLists;

    public CloudMap$ToutistMapAns() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setRoidId(String roidId) {
        this.roidId = roidId;
    }

    public String getRoidId() {
        return this.roidId;
    }

    public void setRoadPoint(List<CloudMap$GreenRoadPointsListBean> roadPoint) {
        this.roadPoint = roadPoint;
    }

    public List<CloudMap$GreenRoadPointsListBean> getRoadPoint() {
        return this.roadPoint;
    }

    public void setTouristLists(List<CloudMap$TouristMapBean> touristLists) {
        this.touristLists = touristLists;
    }

    public List<CloudMap$TouristMapBean> getTouristLists() {
        return this.touristLists;
    }

    /**
     * Adds roidId only when it is non-null and non-empty. roadPoint and touristLists are never
     * written to the form.
     */
    public void addParams(FormBody.Builder params) {
        if (roidId != null && roidId.length() > 0) {
            params.add("roidId", roidId);
        }
    }

    @Override
    public String toString() {
        // The lists render through List.toString, so each entry prints through its own bean's
        // toString.
        return " roidId = " + (roidId) + " roadPoint = " +
            (roadPoint) + " touristLists = " +
            (touristLists);
    }

    /**
     * Any fastjson Throwable is printed and gives null.
     */
    public String toJson() {
        String ret;
        try {
            ret = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }
}
