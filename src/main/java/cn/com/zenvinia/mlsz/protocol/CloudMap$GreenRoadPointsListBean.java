/*
 * Holds one set of CloudMap$CommonPoint entries. CloudMap$GreenRoadListBean and
 * CloudMap$ToutistMapAns keep lists of these sets. Nothing from it goes into a form body.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 *
 * 绿道点集
 *
 */
public class CloudMap$GreenRoadPointsListBean {

    /**
     * Holds the reference passed to setPoint, with no copy. It may be null, which toString prints
     * as "null".
     */
    private List<CloudMap$CommonPoint> point;

    public CloudMap$GreenRoadPointsListBean() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setPoint(List<CloudMap$CommonPoint> point) {
        this.point = point;
    }

    public List<CloudMap$CommonPoint> getPoint() {
        return this.point;
    }

    /**
     * Writes no fields; the caller's builder is left unchanged.
     */
    public void addParams(FormBody.Builder params) {
        //NOP
    }

    @Override
    public String toString() {
        // Each point prints through CloudMap$CommonPoint.toString inside List brackets.
        return " point = " +
            (point);
    }

    /**
     * Any fastjson failure is printed and gives null.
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
