/*
 * Holds one entry of the special green road list, which CloudMap$SpecialGreenRoadListAns carries
 * as a list. The bean has an id, a numeric boutiqueId, a name and a district. addParams writes
 * these fields into a caller's OkHttp form builder. toString gives a readable line for logs, and
 * toJson gives fastjson text.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudMap$BoutiqueGreenRoadBean {

    private String id;
    /**
     * This is a primitive, so it is 0 until set, and addParams sends it even then.
     */
    private int boutiqueId;
    private String boutiqueName;
    private String district;

    public CloudMap$BoutiqueGreenRoadBean() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setBoutiqueId(int boutiqueId) {
        this.boutiqueId = boutiqueId;
    }

    public int getBoutiqueId() {
        return this.boutiqueId;
    }

    public void setBoutiqueName(String boutiqueName) {
        this.boutiqueName = boutiqueName;
    }

    public String getBoutiqueName() {
        return this.boutiqueName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict() {
        return this.district;
    }

    /**
     * Appends to the caller's builder in the order id, boutiqueId, boutiqueName, district. Text
     * fields that are null or of length 0 are left out, so the server cannot tell empty from
     * unset. boutiqueId is always sent as decimal text: 42 becomes "42", and an unset bean still
     * sends "0".
     */
    public void addParams(FormBody.Builder params) {
        if (id != null && id.length() > 0) {
            params.add("id", id);
        }
        params.add("boutiqueId", "" + boutiqueId);
        if (boutiqueName != null && boutiqueName.length() > 0) {
            params.add("boutiqueName", boutiqueName);
        }
        if (district != null && district.length() > 0) {
            params.add("district", district);
        }
    }

    @Override
    public String toString() {
        return " id = " + (id) + " boutiqueId = " + (boutiqueId) + " boutiqueName = " +
            (boutiqueName) + " district = " +
            (district);
    }

    /**
     * Serializes through fastjson. Any Throwable is printed and turned into a null return, so
     * callers must test for null.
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
