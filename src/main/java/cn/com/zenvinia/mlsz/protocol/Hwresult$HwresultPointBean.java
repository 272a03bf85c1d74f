/*
 * Holds one point as three strings, id, geo and pid, and those same three feed addParams, toString
 * and toJson. Instances fill the point lists of Hwresult$HwresultBean and
 * Hwresult$HwresultPointMsgAns.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class Hwresult$HwresultPointBean {
    private String id;
    private String geo;
    private String pid;

    public Hwresult$HwresultPointBean() {
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public String getGeo() {
        return geo;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Adds id, geo and pid under lowercase form keys, each only when it is non-null and non-empty.
     * For example, geo "" with the others null adds nothing.
     */
    public void addParams(FormBody.Builder builder) {
        if (this.id != null && this.id.length() > 0) {
            builder.add("id", this.id);
        }
        if (this.geo != null && this.geo.length() > 0) {
            builder.add("geo", this.geo);
        }
        if (this.pid != null && this.pid.length() > 0) {
            builder.add("pid", this.pid);
        }
    }

    @Override
    public String toString() {
        return " id = " + this.id + " geo = " + this.geo + " pid = " + this.pid;
    }

    /**
     * Yields null instead of throwing when fastjson fails, after printing the stack trace.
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
