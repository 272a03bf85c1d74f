/*
 * Holds the detail record of one tree. It has an id, coordinates, name and address, a group of
 * descriptive text fields such as level, ages, height, diameter, category and protect, and a list
 * of image strings. CloudMap$TreeInfoAns carries one of these. addParams writes every non-empty
 * text field under a key equal to its field name, but never images. toString and toJson give log
 * and JSON forms.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 *
 * 树木详情
 *
 */
public class CloudMap$TreeInfoBean {

    /**
     * Every field except images is a String, so no value here is checked or converted as a number
     * or date.
     */
    private String treeId;
    /**
     * The coordinates are strings as set. Nothing here parses them, so any format passes through
     * unchanged.
     */
    private String treeLatitude;
    private String treeLontitude;
    private String treeName;
    private String treeAddress;
    /**
     * Names with underscores, such as original_brand and estimation_age, are used unchanged as
     * form keys and in toString.
     */
    private String original_brand;
    private String lname;
    /**
     * level, estimation_age, actual_age, height and diameter are kept as text. Their units and
     * format are whatever was set, and nothing here compares or validates them.
     */
    private String level;
    private String estimation_age;
    private String actual_age;
    private String height;
    private String diameter;
    /**
     * Stored and sent under the spelling histroy_desc. The form key must match this literal if the
     * field is renamed.
     */
    private String histroy_desc;
    private String bname;
    private String category;
    private String ewcrown;
    private String protect;
    /**
     * Image entries are plain strings. This list is never sent by addParams and appears only in
     * toString and toJson.
     */
    private List<String> images;

    public CloudMap$TreeInfoBean() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    public String getTreeId() {
        return this.treeId;
    }

    public void setTreeLatitude(String treeLatitude) {
        this.treeLatitude = treeLatitude;
    }

    public String getTreeLatitude() {
        return this.treeLatitude;
    }

    public void setTreeLontitude(String treeLontitude) {
        this.treeLontitude = treeLontitude;
    }

    public String getTreeLontitude() {
        return this.treeLontitude;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

    public String getTreeName() {
        return this.treeName;
    }

    public void setTreeAddress(String treeAddress) {
        this.treeAddress = treeAddress;
    }

    public String getTreeAddress() {
        return this.treeAddress;
    }

    public void setOriginal_brand(String original_brand) {
        this.original_brand = original_brand;
    }

    public String getOriginal_brand() {
        return this.original_brand;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getLname() {
        return this.lname;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return this.level;
    }

    public void setEstimation_age(String estimation_age) {
        this.estimation_age = estimation_age;
    }

    public String getEstimation_age() {
        return this.estimation_age;
    }

    public void setActual_age(String actual_age) {
        this.actual_age = actual_age;
    }

    public String getActual_age() {
        return this.actual_age;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight() {
        return this.height;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }

    public String getDiameter() {
        return this.diameter;
    }

    public void setHistroy_desc(String histroy_desc) {
        this.histroy_desc = histroy_desc;
    }

    public String getHistroy_desc() {
        return this.histroy_desc;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getBname() {
        return this.bname;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return this.category;
    }

    public void setEwcrown(String ewcrown) {
        this.ewcrown = ewcrown;
    }

    public String getEwcrown() {
        return this.ewcrown;
    }

    public void setProtect(String protect) {
        this.protect = protect;
    }

    public String getProtect() {
        return this.protect;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getImages and toJson.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getImages() {
        return this.images;
    }

    /**
     * Adds the seventeen text fields in declaration order, each skipped when null or empty. For
     * example, treeId "T1" with height "" and everything else unset gives only treeId=T1. The keys
     * are literal strings, so renaming a field or accessor does not change them.
     */
    public void addParams(FormBody.Builder params) {
        if (treeId != null && treeId.length() > 0) {
            params.add("treeId", treeId);
        }
        if (treeLatitude != null && treeLatitude.length() > 0) {
            params.add("treeLatitude", treeLatitude);
        }
        if (treeLontitude != null && treeLontitude.length() > 0) {
            params.add("treeLontitude", treeLontitude);
        }
        if (treeName != null && treeName.length() > 0) {
            params.add("treeName", treeName);
        }
        if (treeAddress != null && treeAddress.length() > 0) {
            params.add("treeAddress", treeAddress);
        }
        if (original_brand != null && original_brand.length() > 0) {
            params.add("original_brand", original_brand);
        }
        if (lname != null && lname.length() > 0) {
            params.add("lname", lname);
        }
        if (level != null && level.length() > 0) {
            params.add("level", level);
        }
        if (estimation_age != null && estimation_age.length() > 0) {
            params.add("estimation_age", estimation_age);
        }
        if (actual_age != null && actual_age.length() > 0) {
            params.add("actual_age", actual_age);
        }
        if (height != null && height.length() > 0) {
            params.add("height", height);
        }
        if (diameter != null && diameter.length() > 0) {
            params.add("diameter", diameter);
        }
        if (histroy_desc != null && histroy_desc.length() > 0) {
            params.add("histroy_desc", histroy_desc);
        }
        if (bname != null && bname.length() > 0) {
            params.add("bname", bname);
        }
        if (category != null && category.length() > 0) {
            params.add("category", category);
        }
        if (ewcrown != null && ewcrown.length() > 0) {
            params.add("ewcrown", ewcrown);
        }
        if (protect != null && protect.length() > 0) {
            params.add("protect", protect);
        }
    }

    @Override
    public String toString() {
        // Prints every field in declaration order. Null text fields print "null", and images
        // renders through List.toString.
        return " treeId = " + (treeId) + " treeLatitude = " + (treeLatitude) +
            " treeLontitude = " + (treeLontitude) + " treeName = " +
            (treeName) + " treeAddress = " + (treeAddress) + " original_brand = " +
            (original_brand) + " lname = " + (lname) + " level = " +
            (level) + " estimation_age = " + (estimation_age) + " actual_age = " +
            (actual_age) + " height = " + (height) + " diameter = " +
            (diameter) + " histroy_desc = " + (histroy_desc) + " bname = " +
            (bname) + " category = " + (category) + " ewcrown = " +
            (ewcrown) + " protect = " + (protect) + " images = " +
            (images);
    }

    /**
     * Any fastjson Throwable is printed and gives a null result, so callers must check before
     * using it.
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
