/*
 * Carries one record of 46 String fields and writes it out in three ways: as HTTP form fields
 * through addParams, as one readable line through toString, and as JSON through toJson. Each
 * setter stores a value and each getter returns it. The three output methods only read the fields,
 * so they can be called in any order, and more than once, without changing the bean. addParams and
 * toString walk the fields in declaration order, while toJson relies on fastjson reading the
 * getters. There is no static or shared state, so each instance stands alone.
 */
package cn.com.zenvinia.mlsz.protocol;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class Trees$TreesBean {
    /**
     * Every field is kept as a String, including coordinates, sizes, ages and dates. Values
     * therefore reach the form and the JSON exactly as set, with no parsing, unit conversion or
     * range check: a value of 12.5 travels as the text "12.5", and a malformed number is passed on
     * unchanged.
     */
    private String id;    //古树唯一编号
    private String region;   //行政区
    private String street;   //乡、镇、街道办事处
    private String uniform_number;  //古树统一编号
    private String cname;   //古树中名
    private String lname;   //古树拉丁名
    private String department; //科
    private String genus;   //属
    private String tree;   //古名木

    private String state;   //国家保护级别
    private String community;   //村委会或社区
    private String village;  //自然村
    private String spname;  //居民小组名字
    /**
     * The decimal latitude and longitude are independent of latitude1 and longitude1 below.
     * Nothing here derives one pair from the other, so a caller must set both pairs for both to be
     * sent.
     */
    private String latitude;  //纬度
    private String longitude;   //经度
    private String latitude1;  //纬度度分秒
    private String longitude1;   //经度度分秒
    private String altitude;    //海拔


    private String estimation_age; //树龄估测
    private String actual_age; //年龄取实
    private String level; //树龄等级
    private String height; //树高
    private String bust; //胸径
    private String diameter; //冠幅
    private String around; //地径
    private String ewcrown; //冠幅东西

    private String nscrown;  //冠幅南北
    private String soil_name; //土壤名
    private String tightness_degree; //土壤厚度
    private String growing_vigor; //生长势
    private String growth_environmen; //生长环境
    private String ownership_rights; //所有权
    private String original_brand; //原挂牌名
    private String protect; //管护责任人

    private String protection_status; //保护现状
    private String species_origin; //品种来源
    private String remarks; //备注
    /**
     * No date parsing happens, so the format of this value is whatever the caller supplies, and
     * the same text goes to the form, the JSON and toString.
     */
    private String survey_time; //调查时间
    private String investigator; //调查人
    private String whether_adoption; //是否认养
    private String histroy_desc; //历史典故

    private String category;    //门记类别
    private String species;  //种类
    private String adderss;  //地址
    private String bname;  //居民小组名字
    /**
     * This bean holds a single image string, while TreesDetailsBean carries a list of
     * TreesImageBean entries instead.
     */
    private String image;  //图片链接

    /**
     * Setters store the given reference without trimming or validation. An empty string set here
     * is treated the same as null by addParams, but toJson still writes it as "".
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Getters return the stored value unchanged. fastjson takes the JSON property names from these
     * getters, so renaming a getter changes the key in toJson output even if the field keeps its
     * name.
     */
    public String getId() {
        return id;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }

    public void setUniform_number(String uniform_number) {
        this.uniform_number = uniform_number;
    }

    public String getUniform_number() {
        return uniform_number;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCname() {
        return cname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getLname() {
        return lname;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartment() {
        return department;
    }

    public void setGenus(String genus) {
        this.genus = genus;
    }

    public String getGenus() {
        return genus;
    }

    public void setTree(String tree) {
        this.tree = tree;
    }

    public String getTree() {
        return tree;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunity() {
        return community;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getVillage() {
        return village;
    }

    public void setSpname(String spname) {
        this.spname = spname;
    }

    public String getSpname() {
        return spname;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLatitude1(String latitude1) {
        this.latitude1 = latitude1;
    }

    public String getLatitude1() {
        return latitude1;
    }

    public void setLongitude1(String longitude1) {
        this.longitude1 = longitude1;
    }

    public String getLongitude1() {
        return longitude1;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setEstimation_age(String estimation_age) {
        this.estimation_age = estimation_age;
    }

    public String getEstimation_age() {
        return estimation_age;
    }

    public void setActual_age(String actual_age) {
        this.actual_age = actual_age;
    }

    public String getActual_age() {
        return actual_age;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    public String getBust() {
        return bust;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }

    public String getDiameter() {
        return diameter;
    }

    public void setAround(String around) {
        this.around = around;
    }

    public String getAround() {
        return around;
    }

    public void setEwcrown(String ewcrown) {
        this.ewcrown = ewcrown;
    }

    public String getEwcrown() {
        return ewcrown;
    }

    public void setNscrown(String nscrown) {
        this.nscrown = nscrown;
    }

    public String getNscrown() {
        return nscrown;
    }

    public void setSoil_name(String soil_name) {
        this.soil_name = soil_name;
    }

    public String getSoil_name() {
        return soil_name;
    }

    public void setTightness_degree(String tightness_degree) {
        this.tightness_degree = tightness_degree;
    }

    public String getTightness_degree() {
        return tightness_degree;
    }

    public void setGrowing_vigor(String growing_vigor) {
        this.growing_vigor = growing_vigor;
    }

    public String getGrowing_vigor() {
        return growing_vigor;
    }

    public void setGrowth_environmen(String growth_environmen) {
        this.growth_environmen = growth_environmen;
    }

    public String getGrowth_environmen() {
        return growth_environmen;
    }

    public void setOwnership_rights(String ownership_rights) {
        this.ownership_rights = ownership_rights;
    }

    public String getOwnership_rights() {
        return ownership_rights;
    }

    public void setOriginal_brand(String original_brand) {
        this.original_brand = original_brand;
    }

    public String getOriginal_brand() {
        return original_brand;
    }

    public void setProtect(String protect) {
        this.protect = protect;
    }

    public String getProtect() {
        return protect;
    }

    public void setProtection_status(String protection_status) {
        this.protection_status = protection_status;
    }

    public String getProtection_status() {
        return protection_status;
    }

    public void setSpecies_origin(String species_origin) {
        this.species_origin = species_origin;
    }

    public String getSpecies_origin() {
        return species_origin;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setSurvey_time(String survey_time) {
        this.survey_time = survey_time;
    }

    public String getSurvey_time() {
        return survey_time;
    }

    public void setInvestigator(String investigator) {
        this.investigator = investigator;
    }

    public String getInvestigator() {
        return investigator;
    }

    public void setWhether_adoption(String whether_adoption) {
        this.whether_adoption = whether_adoption;
    }

    public String getWhether_adoption() {
        return whether_adoption;
    }

    public void setHistroy_desc(String histroy_desc) {
        this.histroy_desc = histroy_desc;
    }

    public String getHistroy_desc() {
        return histroy_desc;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setSpecies(String species) {
        this.species = species;
    }

    public String getSpecies() {
        return species;
    }

    public void setAdderss(String adderss) {
        this.adderss = adderss;
    }

    public String getAdderss() {
        return adderss;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getBname() {
        return bname;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    /**
     * Appends one form field for each non-null, non-empty value, in the order of the checks below.
     * A bean with only id "A1" set and cname set to "" contributes just id=A1. Nothing already in
     * the builder is removed or replaced, so calling this twice on the same builder adds every
     * present field a second time.
     */
    public void addParams(FormBody.Builder params) {
        // The length check comes after the null check, so a null never reaches length(). A
        // whitespace-only value such as " " has length 1 and is still sent.
        if (id != null && id.length() > 0) {
            params.add("id", id);
        }
        if (region != null && region.length() > 0) {
            params.add("region", region);
        }
        if (street != null && street.length() > 0) {
            params.add("street", street);
        }
        if (uniform_number != null && uniform_number.length() > 0) {
            params.add("uniform_number", uniform_number);
        }
        if (cname != null && cname.length() > 0) {
            params.add("cname", cname);
        }
        if (lname != null && lname.length() > 0) {
            params.add("lname", lname);
        }
        // This key is "Department" with a capital D, unlike the lowercase field name and unlike
        // the JSON property from getDepartment. Whatever reads the form sees that exact key.
        if (department != null && department.length() > 0) {
            params.add("Department", department);
        }
        if (genus != null && genus.length() > 0) {
            params.add("genus", genus);
        }
        if (tree != null && tree.length() > 0) {
            params.add("tree", tree);
        }
        if (state != null && state.length() > 0) {
            params.add("state", state);
        }
        if (community != null && community.length() > 0) {
            params.add("community", community);
        }
        if (village != null && village.length() > 0) {
            params.add("village", village);
        }
        if (spname != null && spname.length() > 0) {
            params.add("spname", spname);
        }
        // Coordinates go out as the stored text, with no rounding or formatting.
        if (latitude != null && latitude.length() > 0) {
            params.add("latitude", latitude);
        }
        if (longitude != null && longitude.length() > 0) {
            params.add("longitude", longitude);
        }
        // The degree-minute-second pair is sent under its own keys, whether or not the decimal
        // pair above was present.
        if (latitude1 != null && latitude1.length() > 0) {
            params.add("latitude1", latitude1);
        }
        if (longitude1 != null && longitude1.length() > 0) {
            params.add("longitude1", longitude1);
        }
        if (altitude != null && altitude.length() > 0) {
            params.add("altitude", altitude);
        }
        if (estimation_age != null && estimation_age.length() > 0) {
            params.add("estimation_age", estimation_age);
        }
        if (actual_age != null && actual_age.length() > 0) {
            params.add("actual_age", actual_age);
        }
        if (level != null && level.length() > 0) {
            params.add("level", level);
        }
        if (height != null && height.length() > 0) {
            params.add("height", height);
        }
        if (bust != null && bust.length() > 0) {
            params.add("bust", bust);
        }
        if (diameter != null && diameter.length() > 0) {
            params.add("diameter", diameter);
        }
        if (around != null && around.length() > 0) {
            params.add("around", around);
        }
        if (ewcrown != null && ewcrown.length() > 0) {
            params.add("ewcrown", ewcrown);
        }
        if (nscrown != null && nscrown.length() > 0) {
            params.add("nscrown", nscrown);
        }
        if (soil_name != null && soil_name.length() > 0) {
            params.add("soil_name", soil_name);
        }
        if (tightness_degree != null && tightness_degree.length() > 0) {
            params.add("tightness_degree", tightness_degree);
        }
        if (growing_vigor != null && growing_vigor.length() > 0) {
            params.add("growing_vigor", growing_vigor);
        }
        if (growth_environmen != null && growth_environmen.length() > 0) {
            params.add("growth_environmen", growth_environmen);
        }
        if (ownership_rights != null && ownership_rights.length() > 0) {
            params.add("ownership_rights", ownership_rights);
        }
        if (original_brand != null && original_brand.length() > 0) {
            params.add("original_brand", original_brand);
        }
        if (protect != null && protect.length() > 0) {
            params.add("protect", protect);
        }
        if (protection_status != null && protection_status.length() > 0) {
            params.add("protection_status", protection_status);
        }
        if (species_origin != null && species_origin.length() > 0) {
            params.add("species_origin", species_origin);
        }
        if (remarks != null && remarks.length() > 0) {
            params.add("remarks", remarks);
        }
        // survey_time is sent verbatim because it is held as text, not as a date.
        if (survey_time != null && survey_time.length() > 0) {
            params.add("survey_time", survey_time);
        }
        if (investigator != null && investigator.length() > 0) {
            params.add("investigator", investigator);
        }
        if (whether_adoption != null && whether_adoption.length() > 0) {
            params.add("whether_adoption", whether_adoption);
        }
        if (histroy_desc != null && histroy_desc.length() > 0) {
            params.add("histroy_desc", histroy_desc);
        }
        if (category != null && category.length() > 0) {
            params.add("category", category);
        }
        if (species != null && species.length() > 0) {
            params.add("species", species);
        }
        if (adderss != null && adderss.length() > 0) {
            params.add("adderss", adderss);
        }
        if (bname != null && bname.length() > 0) {
            params.add("bname", bname);
        }
        // image is the last check, so when it is present it is the last field this method appends.
        if (image != null && image.length() > 0) {
            params.add("image", image);
        }
    }

    /**
     * Builds one line of " name = value" pairs in declaration order. A null field prints as "null"
     * through string concatenation rather than throwing, so a bean with only id "A1" set starts "
     * id = A1 region = null street = null". The department label is printed as "Department",
     * matching the form key.
     */
    public String toString() {
        return " id = " + id + " region = " + region + " street = " + street + " uniform_number = " + uniform_number
                + " cname = " + cname + " lname = " + lname + " Department = " + department + " genus = " + genus + " tree = " + tree
                + " state = " + state + " community = " + community + " village = " + village + " spname = " + spname
                + " latitude = " + latitude + " longitude = " + longitude + " latitude1 = " + latitude1 + " longitude1 = " + longitude1
                + " altitude = " + altitude + " estimation_age = " + estimation_age + " actual_age = " + actual_age
                + " level = " + level + " height = " + height + " bust = " + bust + " diameter = " + diameter + " around = " + around
                + " ewcrown = " + ewcrown + " nscrown = " + nscrown + " soil_name = " + soil_name + " tightness_degree = " + tightness_degree
                + " growing_vigor = " + growing_vigor + " growth_environmen = " + growth_environmen + " ownership_rights = " + ownership_rights
                + " original_brand = " + original_brand + " protect = " + protect + " protection_status = " + protection_status + " species_origin = " + species_origin
                + " remarks = " + remarks + " survey_time = " + survey_time + " investigator = " + investigator + " whether_adoption = " + whether_adoption
                + " histroy_desc = " + histroy_desc + " category = " + category + " species = " + species + " adderss = " + adderss
                + " bname = " + bname + " image = " + image;
    }

    /**
     * Serializes the bean with fastjson through its getters. Under fastjson's default settings,
     * null fields are left out of the output, while empty strings appear as "".
     */
    public String toJson() {
        String result = null;
        try {
            // A bean with no fields set gives "{}" here rather than null, because null properties
            // are skipped by default.
            result = JSON.toJSONString(this);
        } catch (Throwable ex) {
            // Any Throwable is printed and swallowed, so on failure the method returns the initial
            // null instead of throwing; callers must handle a null result.
            ex.printStackTrace();
        }
        return result;
    }
}
