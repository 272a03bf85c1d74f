/*
 * Describes one area on the tree map. It has text areaId, areaName and radicus, a
 * CloudMap$CommonPoint marker and a list of CloudMap$CommonPoint tree locations. CloudMap$TreesAns
 * holds a list of these. addParams sends only the three text fields; the points reach only
 * toString and toJson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 *
 * 树木区域
 *
 */
public class CloudMap$TreeAreaBean {

    private String areaId;
    private String areaName;
    /**
     * Holds the caller's list reference, with no copy. It may be null.
     */
    private List<CloudMap$CommonPoint> treePoint;
    private CloudMap$CommonPoint markerPoint;
    /**
     * Kept as text. Nothing here parses it as a number or checks its range.
     */
    private String radicus;

    public CloudMap$TreeAreaBean() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setTreePoint(List<CloudMap$CommonPoint> treePoint) {
        this.treePoint = treePoint;
    }

    public List<CloudMap$CommonPoint> getTreePoint() {
        return this.treePoint;
    }

    public void setMarkerpoint(CloudMap$CommonPoint markerPoint) {
        this.markerPoint = markerPoint;
    }

    public CloudMap$CommonPoint getMarkerPoint() {
        return this.markerPoint;
    }

    public void setRadicus(String radicus) {
        this.radicus = radicus;
    }

    public String getRadicus() {
        return this.radicus;
    }

    /**
     * Adds areaId, areaName and radicus in that order, each only when non-null and non-empty. For
     * example, areaName "North" with nothing else set adds just areaName=North. treePoint and
     * markerPoint are never sent.
     */
    public void addParams(FormBody.Builder params) {
        if (areaId != null && areaId.length() > 0) {
            params.add("areaId", areaId);
        }
        if (areaName != null && areaName.length() > 0) {
            params.add("areaName", areaName);
        }
        if (radicus != null && radicus.length() > 0) {
            params.add("radicus", radicus);
        }
    }

    @Override
    public String toString() {
        // Null text fields and a null treePoint print "null", but a null markerPoint prints as
        // empty text.
        return " areaId = " + (areaId) + " areaName = " + (areaName) + " treePoint = " +
            (treePoint) + " markerPoint = " +
            ((markerPoint == null) ? "" : markerPoint.toString()) + " radicus = " +
            (radicus);
    }

    /**
     * Any fastjson Throwable is printed and gives a null result.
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
