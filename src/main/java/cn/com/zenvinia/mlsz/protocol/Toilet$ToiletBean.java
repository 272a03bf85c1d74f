/*
 * Holds one toilet record as string fields only, including a main longitude/dimension pair and
 * four numbered pairs, with a getter and setter for each. addParams writes each non-empty field
 * into an OkHttp form under a key spelled exactly like the field. toString lists every field, and
 * toJson serializes through fastjson. Nothing is parsed or checked here, so coordinates, areas and
 * Num fields stay text and may be null or empty. The same bean type fills the lists of both
 * Toilet$ToiletAns and Toilet$ToiletSearchAns.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * Every field starts as null; no setter trims, parses or rejects its argument.
 */
public class Toilet$ToiletBean {
    private String id;
    /**厕所名称 */
    private String wcName;
    /**代管机构 */
    private String agency;
    /**街道 */
    private String street;
    /**社区 */
    private String community;
    /**厕所具体地址 */
    private String wcAddress;
    /**厕所坐标 */
    private String longitude;
    /**厕所纬度 */
    private String dimension;
    /**
     * The numbered pairs 1 to 4 are independent strings. Nothing here ties a longitudeN to its
     * dimensionN or checks that both are set.
     */
    private String longitude1;
    private String dimension1;
    private String longitude2;
    private String dimension2;
    private String longitude3;
    private String dimension3;
    private String longitude4;
    private String dimension4;
    /**厕所面积 */
    private String wcAcreage;
    /**
     * Kept as String rather than a number, so values such as "" or "3" pass unchanged to the form
     * and the JSON and are never parsed here.
     */
    private String menNum1;
    private String menNum2;
    private String menNum3;
    private String womenNum1;
    private String womenNum2;
    /** 老人/残障设施 */
    private String isOldMenNum;
    /** 无障碍 */
    private String isDisabledNum;
    /**妇婴室*/
    private String isMaternalRoom;
    /**免费开放时间 */
    private String freeTime;
    /** 管理单位*/
    private String managerUnit;
    /**备注 */
    private String remark;
    /**区域 */
    private String area;

    public Toilet$ToiletBean() {
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setWcName(String wcName) {
        this.wcName = wcName;
    }

    public String getWcName() {
        return wcName;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public String getAgency() {
        return agency;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunity() {
        return community;
    }

    public void setWcAddress(String wcAddress) {
        this.wcAddress = wcAddress;
    }

    public String getWcAddress() {
        return wcAddress;
    }

    /**
     * Stored exactly as given. A value such as "116.40" reaches addParams and toJson as text, with
     * no range or format check.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Paired with longitude only by position in addParams and toString. Neither method checks that
     * both are present, so one may be sent without the other.
     */
    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getDimension() {
        return dimension;
    }

    public void setLongitude1(String longitude1) {
        this.longitude1 = longitude1;
    }

    public String getLongitude1() {
        return longitude1;
    }

    public void setDimension1(String dimension1) {
        this.dimension1 = dimension1;
    }

    public String getDimension1() {
        return dimension1;
    }

    public void setLongitude2(String longitude2) {
        this.longitude2 = longitude2;
    }

    public String getLongitude2() {
        return longitude2;
    }

    public void setDimension2(String dimension2) {
        this.dimension2 = dimension2;
    }

    public String getDimension2() {
        return dimension2;
    }

    public void setLongitude3(String longitude3) {
        this.longitude3 = longitude3;
    }

    public String getLongitude3() {
        return longitude3;
    }

    public void setDimension3(String dimension3) {
        this.dimension3 = dimension3;
    }

    public String getDimension3() {
        return dimension3;
    }

    public void setLongitude4(String longitude4) {
        this.longitude4 = longitude4;
    }

    public String getLongitude4() {
        return longitude4;
    }

    public void setDimension4(String dimension4) {
        this.dimension4 = dimension4;
    }

    public String getDimension4() {
        return dimension4;
    }

    public void setWcAcreage(String wcAcreage) {
        this.wcAcreage = wcAcreage;
    }

    public String getWcAcreage() {
        return wcAcreage;
    }

    public void setMenNum1(String menNum1) {
        this.menNum1 = menNum1;
    }

    public String getMenNum1() {
        return menNum1;
    }

    public void setMenNum2(String menNum2) {
        this.menNum2 = menNum2;
    }

    public String getMenNum2() {
        return menNum2;
    }

    public void setMenNum3(String menNum3) {
        this.menNum3 = menNum3;
    }

    public String getMenNum3() {
        return menNum3;
    }

    public void setWomenNum1(String womenNum1) {
        this.womenNum1 = womenNum1;
    }

    public String getWomenNum1() {
        return womenNum1;
    }

    public void setWomenNum2(String womenNum2) {
        this.womenNum2 = womenNum2;
    }

    public String getWomenNum2() {
        return womenNum2;
    }

    public void setIsOldMenNum(String isOldMenNum) {
        this.isOldMenNum = isOldMenNum;
    }

    public String getIsOldMenNum() {
        return isOldMenNum;
    }

    public void setIsDisabledNum(String isDisabledNum) {
        this.isDisabledNum = isDisabledNum;
    }

    public String getIsDisabledNum() {
        return isDisabledNum;
    }

    public void setIsMaternalRoom(String isMaternalRoom) {
        this.isMaternalRoom = isMaternalRoom;
    }

    public String getIsMaternalRoom() {
        return isMaternalRoom;
    }

    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }

    public String getFreeTime() {
        return freeTime;
    }

    public void setManagerUnit(String managerUnit) {
        this.managerUnit = managerUnit;
    }

    public String getManagerUnit() {
        return managerUnit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    /**
     * Walks the fields in declaration order and adds each one that is non-null with a length above
     * zero, using the field name itself as the form key. Fields left null or set to "" are omitted
     * rather than sent blank, so the form shows no trace of either, while " " is still sent. For
     * example, with id "12", wcName "A", street "" and the rest null, the form gets id=12 then
     * wcName=A. Repeated calls on one builder append the fields again.
     */
    public void addParams(FormBody.Builder builder) {
        if (this.id != null && this.id.length() > 0) {
            builder.add("id", this.id);
        }
        if (this.wcName != null && this.wcName.length() > 0) {
            builder.add("wcName", this.wcName);
        }
        if (this.agency != null && this.agency.length() > 0) {
            builder.add("agency", this.agency);
        }
        if (this.street != null && this.street.length() > 0) {
            builder.add("street", this.street);
        }
        if (this.community != null && this.community.length() > 0) {
            builder.add("community", this.community);
        }
        if (this.wcAddress != null && this.wcAddress.length() > 0) {
            builder.add("wcAddress", this.wcAddress);
        }
        // The main coordinate pair goes first, then the numbered pairs 1 to 4 in order, each
        // longitude before its dimension.
        if (this.longitude != null && this.longitude.length() > 0) {
            builder.add("longitude", this.longitude);
        }
        if (this.dimension != null && this.dimension.length() > 0) {
            builder.add("dimension", this.dimension);
        }
        if (this.longitude1 != null && this.longitude1.length() > 0) {
            builder.add("longitude1", this.longitude1);
        }
        if (this.dimension1 != null && this.dimension1.length() > 0) {
            builder.add("dimension1", this.dimension1);
        }
        if (this.longitude2 != null && this.longitude2.length() > 0) {
            builder.add("longitude2", this.longitude2);
        }
        if (this.dimension2 != null && this.dimension2.length() > 0) {
            builder.add("dimension2", this.dimension2);
        }
        if (this.longitude3 != null && this.longitude3.length() > 0) {
            builder.add("longitude3", this.longitude3);
        }
        if (this.dimension3 != null && this.dimension3.length() > 0) {
            builder.add("dimension3", this.dimension3);
        }
        if (this.longitude4 != null && this.longitude4.length() > 0) {
            builder.add("longitude4", this.longitude4);
        }
        if (this.dimension4 != null && this.dimension4.length() > 0) {
            builder.add("dimension4", this.dimension4);
        }
        if (this.wcAcreage != null && this.wcAcreage.length() > 0) {
            builder.add("wcAcreage", this.wcAcreage);
        }
        // The Num fields are sent as the raw strings held, with no numeric check.
        if (this.menNum1 != null && this.menNum1.length() > 0) {
            builder.add("menNum1", this.menNum1);
        }
        if (this.menNum2 != null && this.menNum2.length() > 0) {
            builder.add("menNum2", this.menNum2);
        }
        if (this.menNum3 != null && this.menNum3.length() > 0) {
            builder.add("menNum3", this.menNum3);
        }
        if (this.womenNum1 != null && this.womenNum1.length() > 0) {
            builder.add("womenNum1", this.womenNum1);
        }
        if (this.womenNum2 != null && this.womenNum2.length() > 0) {
            builder.add("womenNum2", this.womenNum2);
        }
        if (this.isOldMenNum != null && this.isOldMenNum.length() > 0) {
            builder.add("isOldMenNum", this.isOldMenNum);
        }
        if (this.isDisabledNum != null && this.isDisabledNum.length() > 0) {
            builder.add("isDisabledNum", this.isDisabledNum);
        }
        if (this.isMaternalRoom != null && this.isMaternalRoom.length() > 0) {
            builder.add("isMaternalRoom", this.isMaternalRoom);
        }
        if (this.freeTime != null && this.freeTime.length() > 0) {
            builder.add("freeTime", this.freeTime);
        }
        if (this.managerUnit != null && this.managerUnit.length() > 0) {
            builder.add("managerUnit", this.managerUnit);
        }
        if (this.remark != null && this.remark.length() > 0) {
            builder.add("remark", this.remark);
        }
        // area is also the only field Toilet$ToiletReq sends, under the same key.
        if (this.area != null && this.area.length() > 0) {
            builder.add("area", this.area);
        }
    }

    @Override
    public String toString() {
        // Concatenates all twenty-nine fields in declaration order as label = value pairs. Null
        // fields print as the text null, and an empty one leaves nothing after the equals sign, so
        // the output can contain a double space.
        return " id = " + this.id + " wcName = " + this.wcName + " agency = " + this.agency + " street = " + this.street + " community = " + this.community + " wcAddress = " + this.wcAddress + " longitude = " + this.longitude + " dimension = " + this.dimension + " longitude1 = " + this.longitude1 + " dimension1 = " + this.dimension1 + " longitude2 = " + this.longitude2 + " dimension2 = " + this.dimension2 + " longitude3 = " + this.longitude3 + " dimension3 = " + this.dimension3 + " longitude4 = " + this.longitude4 + " dimension4 = " + this.dimension4 + " wcAcreage = " + this.wcAcreage + " menNum1 = " + this.menNum1 + " menNum2 = " + this.menNum2 + " menNum3 = " + this.menNum3 + " womenNum1 = " + this.womenNum1 + " womenNum2 = " + this.womenNum2 + " isOldMenNum = " + this.isOldMenNum + " isDisabledNum = " + this.isDisabledNum + " isMaternalRoom = " + this.isMaternalRoom + " freeTime = " + this.freeTime + " managerUnit = " + this.managerUnit + " remark = " + this.remark + " area = " + this.area;
    }

    /**
     * Returns fastjson's JSON text keyed by getter-derived names such as id, wcName and
     * longitude1, or null after printing the stack trace if anything is thrown. fastjson omits
     * null fields by default, so a bean with only id "12" yields {"id":"12"}. Empty strings are
     * kept, unlike in addParams.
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
