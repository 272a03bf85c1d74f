/*
 * Holds one score string, used as the user_info object of CloudShopmall$FlowerMarketAns. It
 * renders the score as a form field, a text line or fastjson JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudShopmall$UserFlowerInfo {
    private String score;

    public CloudShopmall$UserFlowerInfo() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setScore(String score) {
            this.score = score;
    }

    public String getScore() {
            return this.score;
    }

    /**
     * A null or empty score adds nothing; score "12" adds score=12.
     */
    public void addParams(FormBody.Builder post) {
        if (null != this.score && this.score.length() > 0) {
            post.add("score", score);
        }
    }

    /**
     * FlowerMarketAns reaches this through its own toString, which prints an empty string instead
     * when the object is null.
     */
    @Override
    public String toString() {
        return " score = "+ score;
    }

    public String toJson() {
        String jsonstr = null;
        try {
            jsonstr = JSON.toJSONString(this);
        }catch (Throwable tr) {
            tr.printStackTrace();
        }
        return jsonstr;
    }
}
