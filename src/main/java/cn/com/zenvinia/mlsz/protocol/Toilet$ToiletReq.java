/*
 * Carries a single area value. addParams adds it to the form only when it is non-null and
 * non-empty, so an unset area leaves the form empty. toString and toJson render the same one
 * field.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class Toilet$ToiletReq {
    private String area;

    public Toilet$ToiletReq() {
        Class<Hack> hackClass = Hack.class;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    /**
     * Uses the same area key as Toilet$ToiletBean.addParams.
     */
    public void addParams(FormBody.Builder builder) {
        if (this.area != null && this.area.length() > 0) {
            builder.add("area", this.area);
        }
    }

    @Override
    public String toString() {
        return " area = " + this.area;
    }

    public String toJson() {
        String content = null;
        try {
            content = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return content;
    }
}
