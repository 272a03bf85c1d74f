/*
 * Holds thirteen text fields describing one record, such as title, dates, state and sign_up_no,
 * filled through setters. Every field, state and is_verify included, is a String, so none has a
 * numeric default and any of them can be absent. addParams writes the non-empty ones into an
 * OkHttp form body in declaration order, toJson hands the whole bean to fastjson, and toString
 * joins all fields for logging.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudActivities$ActivitisSignupInfoAns {
    private String level_name;
    private String rule_type;
    private String score;
    private String title;
    private String title_image;
    /**
     * start_time/end_time and start_date/end_date are separate fields; each is set and sent on its
     * own, with no check that the pairs agree.
     */
    private String start_time;
    private String end_time;
    private String start_date;
    private String end_date;
    /**
     * state is a String in this class, so an unset state is left out by addParams instead of being
     * sent as 0 as the int state in the record class is.
     */
    private String state;
    private String sign_up_no;
    /**
     * Kept as text; whatever value the setter receives is sent unchanged when non-empty.
     */
    private String is_verify;
    private String activity_rule_type;

    public CloudActivities$ActivitisSignupInfoAns() {
        // References the hotfix Hack class on construction
        Class<Hack> hackClass = Hack.class;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel_name() {
        return this.level_name;
    }

    public void setRule_type(String rule_type) {
        this.rule_type = rule_type;
    }

    public String getRule_type() {
        return this.rule_type;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return this.score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle_image(String title_image) {
        this.title_image = title_image;
    }

    public String getTitle_image() {
        return this.title_image;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStart_date() {
        return this.start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getEnd_date() {
        return this.end_date;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return this.state;
    }

    public void setSign_up_no(String sign_up_no) {
        this.sign_up_no = sign_up_no;
    }

    public String getSign_up_no() {
        return this.sign_up_no;
    }

    public void setIs_verify(String is_verify) {
        this.is_verify = is_verify;
    }

    public String getIs_verify() {
        return this.is_verify;
    }

    public void setActivity_rule_type(String activity_rule_type) {
        this.activity_rule_type = activity_rule_type;
    }

    public String getActivity_rule_type() {
        return this.activity_rule_type;
    }


    /**
     * Applies the same null-or-empty test to every field; a record with only title and state set
     * produces two pairs, title then state, in that order, and an empty record adds nothing.
     */
    public void addParams(FormBody.Builder params) {
        if (this.level_name != null && this.level_name.length() > 0) {
            params.add("level_name", this.level_name);
        }
        if (this.rule_type != null && this.rule_type.length() > 0) {
            params.add("rule_type", this.rule_type);
        }
        if (this.score != null && this.score.length() > 0) {
            params.add("score", this.score);
        }
        if (this.title != null && this.title.length() > 0) {
            params.add("title", this.title);
        }
        if (this.title_image != null && this.title_image.length() > 0) {
            params.add("title_image", this.title_image);
        }
        if (this.start_time != null && this.start_time.length() > 0) {
            params.add("start_time", this.start_time);
        }
        if (this.end_time != null && this.end_time.length() > 0) {
            params.add("end_time", this.end_time);
        }
        if (this.start_date != null && this.start_date.length() > 0) {
            params.add("start_date", this.start_date);
        }
        if (this.end_date != null && this.end_date.length() > 0) {
            params.add("end_date", this.end_date);
        }
        // Because state is text, an empty string is skipped just like null.
        if (this.state != null && this.state.length() > 0) {
            params.add("state", this.state);
        }
        if (this.sign_up_no != null && this.sign_up_no.length() > 0) {
            params.add("sign_up_no", this.sign_up_no);
        }
        if (this.is_verify != null && this.is_verify.length() > 0) {
            params.add("is_verify", this.is_verify);
        }
        if (this.activity_rule_type != null && this.activity_rule_type.length() > 0) {
            params.add("activity_rule_type", this.activity_rule_type);
        }
    }

    /**
     * Null fields appear as null in the output, and the result starts with a space.
     */
    public String toString() {
        return " level_name = " + this.level_name + " rule_type = " + this.rule_type + " score = " + this.score + " title = " + this.title + " title_image = " + this.title_image + " start_time = " + this.start_time + " end_time = " + this.end_time + " start_date = " + this.start_date + " end_date = " + this.end_date + " state = " + this.state + " sign_up_no = " + this.sign_up_no + " is_verify = " + this.is_verify + " activity_rule_type = " + this.activity_rule_type;
    }

    /**
     * Returns null when fastjson throws, after printing the stack trace, so callers must handle a
     * null result.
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
