/*
 * Wraps a list of Toilet$ToiletBean records under toiletlists rather than lists, so its
 * getter-derived JSON key differs from the one Toilet$ToiletAns writes. addParams adds nothing,
 * and toString and toJson render the list through each bean.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class Toilet$ToiletSearchAns {
    private List<Toilet$ToiletBean> toiletlists;

    public Toilet$ToiletSearchAns() {
        Class<Hack> hackClass = Hack.class;
    }

    public void setToiletlists(List<Toilet$ToiletBean> toiletlists) {
        this.toiletlists = toiletlists;
    }

    public List<Toilet$ToiletBean> getToiletlists() {
        return toiletlists;
    }

    public void addParams(FormBody.Builder builder) {
    }

    @Override
    public String toString() {
        return " toiletlists = " + this.toiletlists;
    }

    /**
     * Returns null if fastjson throws, after printing the stack trace.
     */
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
