/*
 * Holds the detail record of one toilet: id, coordinates in toiletLatitude and toiletLontitude,
 * name and address, all as text. CloudMap$ToiletInfoAns carries one of these. addParams writes
 * each non-empty field under a key equal to its field name. toString and toJson give log and JSON
 * forms.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 *
 * 厕所详情
 *
 */
public class CloudMap$ToiletInfoBean {

    private String toiletId;
    /**
     * The coordinates are strings as set. Nothing here parses them, so any format passes through
     * to the form and JSON unchanged.
     */
    private String toiletLatitude;
    private String toiletLontitude;
    private String toiletName;
    private String toiletAddress;

    public CloudMap$ToiletInfoBean() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setToiletId(String toiletId) {
        this.toiletId = toiletId;
    }

    public String getToiletId() {
        return this.toiletId;
    }

    public void setToiletLatitude(String toiletLatitude) {
        this.toiletLatitude = toiletLatitude;
    }

    public String getToiletLatitude() {
        return this.toiletLatitude;
    }

    public void setToiletLontitude(String toiletLontitude) {
        this.toiletLontitude = toiletLontitude;
    }

    public String getToiletLontitude() {
        return this.toiletLontitude;
    }

    public void setToiletName(String toiletName) {
        this.toiletName = toiletName;
    }

    public String getToiletName() {
        return this.toiletName;
    }

    public void setToiletAddress(String toiletAddress) {
        this.toiletAddress = toiletAddress;
    }

    public String getToiletAddress() {
        return this.toiletAddress;
    }

    /**
     * Adds the five fields in declaration order, each skipped when null or empty. The keys are
     * literal strings that repeat the field names, including the toiletLontitude spelling.
     * Renaming a field or accessor does not change these keys, so both places must be edited
     * together to stay aligned.
     */
    public void addParams(FormBody.Builder params) {
        if (toiletId != null && toiletId.length() > 0) {
            params.add("toiletId", toiletId);
        }
        if (toiletLatitude != null && toiletLatitude.length() > 0) {
            params.add("toiletLatitude", toiletLatitude);
        }
        if (toiletLontitude != null && toiletLontitude.length() > 0) {
            params.add("toiletLontitude", toiletLontitude);
        }
        if (toiletName != null && toiletName.length() > 0) {
            params.add("toiletName", toiletName);
        }
        if (toiletAddress != null && toiletAddress.length() > 0) {
            params.add("toiletAddress", toiletAddress);
        }
    }

    @Override
    public String toString() {
        // Null fields print as "null". The order matches the order of the fields.
        return " toiletId = " + (toiletId) + " toiletLatitude = " + (toiletLatitude) +
            " toiletLontitude = " + (toiletLontitude) + " toiletName = " +
            (toiletName) + " toiletAddress = " + (toiletAddress);
    }

    /**
     * Any fastjson failure is printed and gives null, so callers must test the result.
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
