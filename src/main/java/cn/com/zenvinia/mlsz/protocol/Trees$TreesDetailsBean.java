/*
 * Holds a record of 18 String fields plus a list of TreesImageBean entries, and writes it out as
 * form fields, a text line and JSON. addParams sends only the string fields, so the image list
 * appears in the JSON and toString output but never in the form. toJson passes the whole object,
 * list included, to fastjson, which nests each image bean as its own object. None of the output
 * methods change any field, so their order does not matter.
 */
package cn.com.zenvinia.mlsz.protocol;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class Trees$TreesDetailsBean {
    private String id;  //古树唯一编号
    private String original_brand;   //原挂牌名
    private String cname;   //中名
    private String lname;   //拉丁名
    private String genus;   //属
    private String level;    //树龄等级

    private String estimation_age; //估测树龄
    private String actual_age; //实测树龄
    private String height; //树高
    private String diameter; //冠幅
    private String histroy_desc; //历史典故
    private String adderss; //地址
    private String latitude;    //纬度
    private String longitude;   //经度
    private String bname;   //居民小组名字

    private String category;    //类别
    private String ewcrown;    //东西冠幅
    private String protect;    //管护责任人
    /**
     * This is the only field that is not a String. It may be null or empty. The setter keeps the
     * caller's list by reference, so later changes to that list appear here and in later output.
     */
    private List<Trees$TreesImageBean> images;

    /**
     * Setters keep values as given. Empty strings are dropped later by addParams but are still
     * written by toJson.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setOriginal_brand(String original_brand) {
        this.original_brand = original_brand;
    }

    public String getOriginal_brand() {
        return original_brand;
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

    public void setGenus(String genus) {
        this.genus = genus;
    }

    public String getGenus() {
        return genus;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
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

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }

    public String getDiameter() {
        return diameter;
    }

    public void setHistroy_desc(String histroy_desc) {
        this.histroy_desc = histroy_desc;
    }

    public String getHistroy_desc() {
        return histroy_desc;
    }

    public void setAdderss(String adderss) {
        this.adderss = adderss;
    }

    public String getAdderss() {
        return adderss;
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

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getBname() {
        return bname;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setEwcrown(String ewcrown) {
        this.ewcrown = ewcrown;
    }

    public String getEwcrown() {
        return ewcrown;
    }

    public void setProtect(String protect) {
        this.protect = protect;
    }

    public String getProtect() {
        return protect;
    }

    public void setImages(List<Trees$TreesImageBean> images) {
        this.images = images;
    }

    public List<Trees$TreesImageBean> getImages() {
        return images;
    }

    /**
     * Adds each non-null, non-empty string field under its own name, in declaration order. images
     * has no entry, so a form built from this bean carries no image data. A whitespace-only value
     * passes the length check and is sent.
     */
    public void addParams(FormBody.Builder params) {
        if (id != null && id.length() > 0) {
            params.add("id", id);
        }
        if (original_brand != null && original_brand.length() > 0) {
            params.add("original_brand", original_brand);
        }
        if (cname != null && cname.length() > 0) {
            params.add("cname", cname);
        }
        if (lname != null && lname.length() > 0) {
            params.add("lname", lname);
        }
        if (genus != null && genus.length() > 0) {
            params.add("genus", genus);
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
        if (adderss != null && adderss.length() > 0) {
            params.add("adderss", adderss);
        }
        if (latitude != null && latitude.length() > 0) {
            params.add("latitude", latitude);
        }
        if (longitude != null && longitude.length() > 0) {
            params.add("longitude", longitude);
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

    /**
     * The image list is printed through List.toString, which calls each TreesImageBean.toString.
     * Two images a.jpg and b.jpg therefore appear as "images = [ image = a.jpg,  image = b.jpg]",
     * and a null list prints "images = null".
     */
    public String toString() {
        return " id = " + id + " original_brand = " + original_brand + " cname = " + cname + " lname = " + lname
                + " genus = " + genus + " level = " + level + " estimation_age = " + estimation_age + " actual_age = " + actual_age
                + " height = " + height + " diameter = " + diameter + " histroy_desc = " + histroy_desc + " adderss = " + adderss
                + " latitude = " + latitude + " longitude = " + longitude + " bname = " + bname + " category = " + category
                + " ewcrown = " + ewcrown + " protect = " + protect + " images = " + images;
    }

    /**
     * fastjson writes images as a JSON array of objects, each with an image key, and under default
     * settings omits images entirely when it is null. Any thrown error is printed and null is
     * returned.
     */
    public String toJson() {
        String result = null;
        try {
            result = JSON.toJSONString(this);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
