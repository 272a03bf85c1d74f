/*
 * Groups one route with its map data: a CloudMap$GreenRoadBean, a CloudMap$CommonPoint marker, and
 * a list of CloudMap$GreenRoadPointsListBean, each of which holds its own list of points.
 * CloudMap$GreenRoadListAns keeps a list of these. Nothing from this bean goes into a form body.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudMap$GreenRoadListBean {

    private CloudMap$GreenRoadBean road;
    private CloudMap$CommonPoint markerPoint;
    /**
     * This is a list of point lists, so one route can carry several separate point sets.
     */
    private List<CloudMap$GreenRoadPointsListBean> pointsList;

    public CloudMap$GreenRoadListBean() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setRoad(CloudMap$GreenRoadBean road) {
        this.road = road;
    }

    public CloudMap$GreenRoadBean getRoad() {
        return this.road;
    }

    public void setMarkerpoint(CloudMap$CommonPoint markerPoint) {
        this.markerPoint = markerPoint;
    }

    public CloudMap$CommonPoint getMarkerPoint() {
        return this.markerPoint;
    }

    public void setPointsList(List<CloudMap$GreenRoadPointsListBean> pointsList) {
        this.pointsList = pointsList;
    }

    public List<CloudMap$GreenRoadPointsListBean> getPointsList() {
        return this.pointsList;
    }

    /**
     * Writes no fields; the builder is left unchanged.
     */
    public void addParams(FormBody.Builder params) {
        //NOP
    }

    @Override
    public String toString() {
        // A null road or markerPoint prints as empty text, while a null pointsList prints "null".
        // Non-null nested beans print through their own toString.
        return " road = " +
            ((road == null) ? "" : road.toString()) + " markerPoint = " +
            ((markerPoint == null) ? "" : markerPoint.toString()) + " pointsList = " +
            (pointsList);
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
