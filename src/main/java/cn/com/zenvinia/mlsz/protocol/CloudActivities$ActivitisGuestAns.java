/*
 * Models a record with id, name, face_image and description, read and written through plain
 * getters and setters. addParams copies every non-empty field into an OkHttp form body in
 * declaration order, toJson serializes the object with fastjson, and toString joins all four
 * fields for logging.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudActivities$ActivitisGuestAns {

    private String id;

    private String name;

    private String face_image;

    private String description;

    public CloudActivities$ActivitisGuestAns() {
        // References the hotfix Hack class on construction
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setFace_image(String face_image) {
        this.face_image = face_image;
    }

    public String getFace_image() {
        return this.face_image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }


    /**
     * Skips each field that is null or has length 0; for example, with name set to an empty string
     * and the rest filled, the form gets three pairs: id, face_image and description.
     */
    public void addParams(FormBody.Builder params) {
        if (this.id != null && this.id.length() > 0) {
            params.add("id", this.id);
        }
        if (this.name != null && this.name.length() > 0) {
            params.add("name", this.name);
        }
        if (this.face_image != null && this.face_image.length() > 0) {
            params.add("face_image", this.face_image);
        }
        if (this.description != null && this.description.length() > 0) {
            params.add("description", this.description);
        }
    }

    /**
     * Unset fields print as the word null, as Java string concatenation does.
     */
    public String toString() {
        return " id = " + this.id + " name = " + this.name + " face_image = " + this.face_image + " description = " + this.description;
    }

    /**
     * Yields null on failure.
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
