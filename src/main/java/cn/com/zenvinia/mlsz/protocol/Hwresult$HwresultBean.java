/*
 * Holds one Hwresult record as plain string fields plus a nested list of point beans, with a
 * getter and setter for each. The same state feeds three outputs. addParams writes each non-empty
 * scalar field into an OkHttp form under its own key. toString concatenates every field, including
 * the point list, and toJson serializes through fastjson using the getters. The nested point list
 * reaches only toString and toJson; addParams never touches it, and no setter checks its argument.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * Every field starts as null and changes only through its setter, so a fresh instance contributes
 * nothing to addParams and prints null for every field.
 */
public class Hwresult$HwresultBean {
    private String hwid;
    private String id;
    /**编号*/
    private String code;
    /**名称*/
    private String name;
    /**管理单位ID*/
    private String manageDeptId;
    /**管理单位名称*/
    private String manageDeptName;
    private String geomCols;
    private String type;
    private String comPersonA;
    /**联系电话*/
    private String comPersonAPhone;
    private String comPersonB;
    /**联系电话*/
    private String comPersonBPhone;
    private String managerPerson;
    /**联系电话*/
    private String managerPersonPhone;
    /**管理范围描述*/
    private String areaDesc;
    private String haveRoad;
    private String havePark;
    private String haveClean;
    private String haveFlower;
    private String haveHang;
    private String haveOther;
    private String sysType;
    /**点信息*/
    private List<Hwresult$HwresultPointBean> hwresultPoint;

    public Hwresult$HwresultBean() {
        Class<Hack> hackClass = Hack.class;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public String getHwid() {
        return hwid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setManageDeptId(String manageDeptId) {
        this.manageDeptId = manageDeptId;
    }

    public String getManageDeptId() {
        return manageDeptId;
    }

    public void setManageDeptName(String manageDeptName) {
        this.manageDeptName = manageDeptName;
    }

    public String getManageDeptName() {
        return manageDeptName;
    }

    public void setGeomCols(String geomCols) {
        this.geomCols = geomCols;
    }

    public String getGeomCols() {
        return geomCols;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setComPersonA(String comPersonA) {
        this.comPersonA = comPersonA;
    }

    public String getComPersonA() {
        return comPersonA;
    }

    /**
     * These accessors carry an underscore that the field lacks. fastjson takes JSON keys from
     * getter names, so toJson writes this value under comPersonA_Phone, not comPersonAPhone.
     * Renaming the accessors changes the JSON key.
     */
    public void setComPersonA_Phone(String comPersonAPhone) {
        this.comPersonAPhone = comPersonAPhone;
    }

    public String getComPersonA_Phone() {
        return comPersonAPhone;
    }

    public void setComPersonB(String comPersonB) {
        this.comPersonB = comPersonB;
    }

    public String getComPersonB() {
        return comPersonB;
    }

    /**
     * Same underscore naming as the ComPersonA phone accessors, so the JSON key is
     * comPersonB_Phone.
     */
    public void setComPersonB_Phone(String comPersonBPhone) {
        this.comPersonBPhone = comPersonBPhone;
    }

    public String getComPersonB_Phone() {
        return comPersonBPhone;
    }

    public void setManagerPerson(String managerPerson) {
        this.managerPerson = managerPerson;
    }

    public String getManagerPerson() {
        return managerPerson;
    }

    /**
     * Same underscore naming again, giving the JSON key managerPerson_Phone.
     */
    public void setManagerPerson_Phone(String managerPersonPhone) {
        this.managerPersonPhone = managerPersonPhone;
    }

    public String getManagerPerson_Phone() {
        return managerPersonPhone;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public void setHaveRoad(String haveRoad) {
        this.haveRoad = haveRoad;
    }

    public String getHaveRoad() {
        return haveRoad;
    }

    public void setHavePark(String havePark) {
        this.havePark = havePark;
    }

    public String getHavePark() {
        return havePark;
    }

    public void setHaveClean(String haveClean) {
        this.haveClean = haveClean;
    }

    public String getHaveClean() {
        return haveClean;
    }

    public void setHaveFlower(String haveFlower) {
        this.haveFlower = haveFlower;
    }

    public String getHaveFlower() {
        return haveFlower;
    }

    public void setHaveHang(String haveHang) {
        this.haveHang = haveHang;
    }

    public String getHaveHang() {
        return haveHang;
    }

    public void setHaveOther(String haveOther) {
        this.haveOther = haveOther;
    }

    public String getHaveOther() {
        return haveOther;
    }

    public void setSysType(String sysType) {
        this.sysType = sysType;
    }

    public String getSysType() {
        return sysType;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show up in
     * toString and toJson.
     */
    public void setHwresultPoint(List<Hwresult$HwresultPointBean> hwresultPoint) {
        this.hwresultPoint = hwresultPoint;
    }

    public List<Hwresult$HwresultPointBean> getHwresultPoint() {
        return hwresultPoint;
    }

    /**
     * Appends one form field for each scalar field that is neither null nor empty, in declaration
     * order; hwresultPoint is never added. Only length is checked, so a value of spaces is still
     * sent. For example, with hwid "7", code "" and name null, only hwid=7 is added. Calling this
     * twice on one builder adds each field twice, since FormBody.Builder appends rather than
     * replaces.
     */
    public void addParams(FormBody.Builder builder) {
        if (this.hwid != null && this.hwid.length() > 0) {
            builder.add("hwid", this.hwid);
        }
        if (this.id != null && this.id.length() > 0) {
            builder.add("id", this.id);
        }
        if (this.code != null && this.code.length() > 0) {
            // Form keys from here on start with a capital letter (Code, Name and so on), while
            // hwid, id and type stay lowercase. They differ from the lowercase JSON keys toJson
            // writes, so changing one spelling does not change the other.
            builder.add("Code", this.code);
        }
        if (this.name != null && this.name.length() > 0) {
            builder.add("Name", this.name);
        }
        if (this.manageDeptId != null && this.manageDeptId.length() > 0) {
            builder.add("ManageDeptId", this.manageDeptId);
        }
        if (this.manageDeptName != null && this.manageDeptName.length() > 0) {
            builder.add("ManageDeptName", this.manageDeptName);
        }
        if (this.geomCols != null && this.geomCols.length() > 0) {
            builder.add("GeomCols", this.geomCols);
        }
        if (this.type != null && this.type.length() > 0) {
            builder.add("type", this.type);
        }
        if (this.comPersonA != null && this.comPersonA.length() > 0) {
            builder.add("ComPersonA", this.comPersonA);
        }
        if (this.comPersonAPhone != null && this.comPersonAPhone.length() > 0) {
            // The form key keeps the underscore of the accessor name, not the field name.
            builder.add("ComPersonA_Phone", this.comPersonAPhone);
        }
        if (this.comPersonB != null && this.comPersonB.length() > 0) {
            builder.add("ComPersonB", this.comPersonB);
        }
        if (this.comPersonBPhone != null && this.comPersonBPhone.length() > 0) {
            builder.add("ComPersonB_Phone", this.comPersonBPhone);
        }
        if (this.managerPerson != null && this.managerPerson.length() > 0) {
            builder.add("ManagerPerson", this.managerPerson);
        }
        if (this.managerPersonPhone != null && this.managerPersonPhone.length() > 0) {
            builder.add("ManagerPerson_Phone", this.managerPersonPhone);
        }
        if (this.areaDesc != null && this.areaDesc.length() > 0) {
            builder.add("AreaDesc", this.areaDesc);
        }
        if (this.haveRoad != null && this.haveRoad.length() > 0) {
            builder.add("HaveRoad", this.haveRoad);
        }
        if (this.havePark != null && this.havePark.length() > 0) {
            builder.add("HavePark", this.havePark);
        }
        if (this.haveClean != null && this.haveClean.length() > 0) {
            builder.add("HaveClean", this.haveClean);
        }
        if (this.haveFlower != null && this.haveFlower.length() > 0) {
            builder.add("HaveFlower", this.haveFlower);
        }
        if (this.haveHang != null && this.haveHang.length() > 0) {
            builder.add("HaveHang", this.haveHang);
        }
        if (this.haveOther != null && this.haveOther.length() > 0) {
            builder.add("HaveOther", this.haveOther);
        }
        if (this.sysType != null && this.sysType.length() > 0) {
            builder.add("SysType", this.sysType);
        }
    }

    @Override
    public String toString() {
        // Labels use the form-key spellings. Null fields print as the text null, and the point
        // list prints through List.toString, which calls each point bean's toString.
        return " hwid = " + this.hwid + " id = " + this.id + " Code = " + this.code + " Name = " + this.name + " ManageDeptId = " + this.manageDeptId + " ManageDeptName = " + this.manageDeptName + " GeomCols = " + this.geomCols + " type = " + this.type + " ComPersonA = " + this.comPersonA + " ComPersonA_Phone = " + this.comPersonAPhone + " ComPersonB = " + this.comPersonB + " ComPersonB_Phone = " + this.comPersonBPhone + " ManagerPerson = " + this.managerPerson + " ManagerPerson_Phone = " + this.managerPersonPhone + " AreaDesc = " + this.areaDesc + " HaveRoad = " + this.haveRoad + " HavePark = " + this.havePark + " HaveClean = " + this.haveClean + " HaveFlower = " + this.haveFlower + " HaveHang = " + this.haveHang + " HaveOther = " + this.haveOther + " SysType = " + this.sysType + " HwresultPoint = " + this.hwresultPoint;
    }

    /**
     * Returns fastjson's text for this bean, or null after printing the stack trace if anything at
     * all is thrown, so callers must check for null. By default fastjson leaves out null fields
     * but keeps empty strings, whereas addParams drops both.
     */
    public String toJson() {
        String content = null;
        try {
            // The nested point list is serialized too, each point through its own getters.
            content = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return content;
    }
}
