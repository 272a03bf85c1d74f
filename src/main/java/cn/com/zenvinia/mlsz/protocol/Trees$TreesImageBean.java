/*
 * Holds one image string. It is written as an "image" form field when non-empty, printed as "
 * image = value" and serialized by fastjson. TreesDetailsBean's toString prints each entry of its
 * image list through this toString.
 */
package cn.com.zenvinia.mlsz.protocol;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class Trees$TreesImageBean {
    private String image;

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void addParams(FormBody.Builder params) {
        if (image != null && image.length() > 0) {
            params.add("image", image);
        }
    }

    public String toString() {
        return " image = " + image;
    }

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
