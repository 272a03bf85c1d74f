/*
 * Wraps the detail response for one special green road as a single CloudMap$GreenRoadBean. It
 * gives printable and JSON forms of that route and adds no form fields.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 *
 * 特色绿道线路详情返回
 *
 */
public class CloudMap$SpecialGreenRoadDetailAns {

    /**
     * May be null when the detail is absent. toString then prints empty text after "road =".
     */
    private CloudMap$GreenRoadBean road;

    public CloudMap$SpecialGreenRoadDetailAns() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setRoad(CloudMap$GreenRoadBean road) {
        this.road = road;
    }

    public CloudMap$GreenRoadBean getRoad() {
        return this.road;
    }

    /**
     * Writes nothing; the builder is returned to the caller unchanged.
     */
    public void addParams(FormBody.Builder params) {
        //NOP
    }

    @Override
    public String toString() {
        return " road = " +
            ((road == null) ? "" : road.toString());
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
