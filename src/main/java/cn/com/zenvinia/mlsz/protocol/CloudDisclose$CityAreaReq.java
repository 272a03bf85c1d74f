/*
 * A request with no fields: addParams adds nothing, toString returns an empty string, and toJson
 * serializes an object with no properties.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudDisclose$CityAreaReq {

    public CloudDisclose$CityAreaReq() {
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public void addParams(FormBody.Builder params) {

    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Returns null if fastjson throws.
     */
    public String toJson() {
        String jsonStr = null;
        try {
            jsonStr = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jsonStr;
    }
}
