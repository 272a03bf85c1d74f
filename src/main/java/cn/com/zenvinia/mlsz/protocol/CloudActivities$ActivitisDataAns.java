/*
 * Carries one record with many fields, filled by setters and read back by getters. Most fields are
 * Strings, including counts and times, while state, signup_statue and is_collect are ints.
 * addParams copies the record into an OkHttp form body in declaration order. It leaves out any
 * String that is null or empty but sends the three ints every time, so an unset int goes out as 0.
 * toJson hands the bean to fastjson and returns null on failure, and toString joins every field in
 * the same order for logging.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * Fields hold wire values exactly as set; nothing here parses, validates or converts them, so a
 * time string or a count reaches the form just as given.
 */
public class CloudActivities$ActivitisDataAns {

    /**
     * Sent under the key id when non-empty, the same key the single-id request classes in this
     * package use.
     */
    private String id;
    private String title;
    private String description;
    /**
     * rule_description, des, note and notice are separate text fields with their own form keys, so
     * filling one never fills another.
     */
    private String rule_description;
    private String des;
    private String note;
    private String notice;
    private String title_image;
    private String publish_time;
    /**
     * place, address and location are distinct keys; location is plain text here and is not
     * parsed.
     */
    private String place;
    private String address;
    private String location;
    /**
     * Each sign-up and event time field is independent: nothing checks that a start comes before
     * its end, so an end earlier than its start passes through addParams unchanged.
     */
    private String sign_up_start_time;
    private String sign_up_end_time;
    private String start_time;
    private String end_time;
    private String range_start_time;
    private String support_org;
    /**
     * person_num, max_num and jon_num are Strings, so an unset count is left out of the form
     * rather than sent as 0, and no arithmetic is done on them here.
     */
    private String person_num;
    private String max_num;
    private String jon_num;
    private String tag;
    private String activity_type_id;
    private String activity_rule_type;
    /**
     * activity_rule_type and activity_rule_id are both text, so an empty rule id is left out of
     * the form.
     */
    private String activity_rule_id;
    private String level_limit;
    private String rule_type;
    /**
     * score is text, not a number; a value like "10" is sent as given.
     */
    private String score;
    private String level_name;
    private String wx_or_code;
    private String contact;
    private String remark;
    /**
     * Primitive int defaulting to 0; addParams always sends it, so a record never given a state
     * still produces state=0.
     */
    private int state;
    /**
     * Also an int and also always sent; a value of 2 becomes the form value "2" through string
     * concatenation.
     */
    private int signup_statue;
    private String page_flag;
    /**
     * Stored as text, so any value is sent exactly as set and skipped when empty.
     */
    private String sign_up_remain_time;
    /**
     * An int like state and always included; 0 and 1 become "0" and "1" in the form.
     */
    private int is_collect;
    /**
     * The four *_date fields sit beside the *_time fields of matching names and are set and sent
     * separately; the class keeps no link between a date and its time.
     */
    private String sign_up_start_date;
    private String sign_up_end_date;
    private String start_date;
    private String end_date;
    /**
     * A String, unlike the int is_collect, so an empty is_join is left out of the form while
     * is_collect=0 is still sent.
     */
    private String is_join;

    /**
     * Leaves every String null and every int 0; fields are filled afterwards through the setters.
     */
    public CloudActivities$ActivitisDataAns() {
        // References the hotfix Hack class on construction
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setRule_description(String rule_description) {
        this.rule_description = rule_description;
    }

    public String getRule_description() {
        return this.rule_description;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDes() {
        return this.des;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return this.note;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return this.notice;
    }

    public void setTitle_image(String title_image) {
        this.title_image = title_image;
    }

    public String getTitle_image() {
        return this.title_image;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getPublish_time() {
        return this.publish_time;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPlace() {
        return this.place;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return this.location;
    }

    public void setSign_up_start_time(String sign_up_start_time) {
        this.sign_up_start_time = sign_up_start_time;
    }

    public String getSign_up_start_time() {
        return this.sign_up_start_time;
    }

    public void setSign_up_end_time(String sign_up_end_time) {
        this.sign_up_end_time = sign_up_end_time;
    }

    public String getSign_up_end_time() {
        return this.sign_up_end_time;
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

    public void setRange_start_time(String range_start_time) {
        this.range_start_time = range_start_time;
    }

    public String getRange_start_time() {
        return this.range_start_time;
    }

    public void setSupport_org(String support_org) {
        this.support_org = support_org;
    }

    public String getSupport_org() {
        return this.support_org;
    }

    public void setPerson_num(String person_num) {
        this.person_num = person_num;
    }

    public String getPerson_num() {
        return this.person_num;
    }

    public void setMax_num(String max_num) {
        this.max_num = max_num;
    }

    public String getMax_num() {
        return this.max_num;
    }

    public void setJon_num(String jon_num) {
        this.jon_num = jon_num;
    }

    public String getJon_num() {
        return this.jon_num;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }

    public void setActivity_type_id(String activity_type_id) {
        this.activity_type_id = activity_type_id;
    }

    public String getActivity_type_id() {
        return this.activity_type_id;
    }

    public void setActivity_rule_type(String activity_rule_type) {
        this.activity_rule_type = activity_rule_type;
    }

    public String getActivity_rule_type() {
        return this.activity_rule_type;
    }

    public void setActivity_rule_id(String activity_rule_id) {
        this.activity_rule_id = activity_rule_id;
    }

    public String getActivity_rule_id() {
        return this.activity_rule_id;
    }

    public void setLevel_limit(String level_limit) {
        this.level_limit = level_limit;
    }

    public String getLevel_limit() {
        return this.level_limit;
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

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel_name() {
        return this.level_name;
    }

    public void setWx_or_code(String wx_or_code) {
        this.wx_or_code = wx_or_code;
    }

    public String getWx_or_code() {
        return this.wx_or_code;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact() {
        return this.contact;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * Takes any int; no range is checked, so negative values are stored and later sent as given.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return this.state;
    }

    /**
     * Stores the raw int; addParams formats it with string concatenation, so -1 becomes "-1".
     */
    public void setSignup_statue(int signup_statue) {
        this.signup_statue = signup_statue;
    }

    public int getSignup_statue() {
        return this.signup_statue;
    }

    /**
     * page_flag is also a key in the list request class; here it is sent only when non-empty.
     */
    public void setPage_flag(String page_flag) {
        this.page_flag = page_flag;
    }

    public String getPage_flag() {
        return this.page_flag;
    }


    public void setSign_up_remain_time(String sign_up_remain_time) {
        this.sign_up_remain_time = sign_up_remain_time;
    }

    public String getSign_up_remain_time() {
        return this.sign_up_remain_time;
    }


    /**
     * No boolean check is made; any int is kept and sent.
     */
    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_collect() {
        return this.is_collect;
    }


    public void setSign_up_start_date(String sign_up_start_date) {
        this.sign_up_start_date = sign_up_start_date;
    }

    public String getSign_up_start_date() {
        return this.sign_up_start_date;
    }

    public void setSign_up_end_date(String sign_up_end_date) {
        this.sign_up_end_date = sign_up_end_date;
    }

    public String getSign_up_end_date() {
        return this.sign_up_end_date;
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

    /**
     * Stored as given; an empty string here behaves like null when the form is built.
     */
    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public String getIs_join() {
        return this.is_join;
    }


    /**
     * Writes fields in declaration order. Every String passes the same test, non-null and length
     * above 0, so an empty string counts as missing, while a whitespace-only string has length
     * above 0 and is sent. The three ints skip the test. For example, with only id "7" and title
     * "Run" set, the form gets id=7, title=Run, state=0, signup_statue=0 and is_collect=0.
     */
    public void addParams(FormBody.Builder params) {
        // The null check comes first so that length() is never called on a null reference.
        if (this.id != null && this.id.length() > 0) {
            params.add("id", this.id);
        }
        if (this.title != null && this.title.length() > 0) {
            params.add("title", this.title);
        }
        if (this.description != null && this.description.length() > 0) {
            params.add("description", this.description);
        }
        if (this.rule_description != null && this.rule_description.length() > 0) {
            params.add("rule_description", this.rule_description);
        }
        if (this.des != null && this.des.length() > 0) {
            params.add("des", this.des);
        }
        if (this.note != null && this.note.length() > 0) {
            params.add("note", this.note);
        }
        if (this.notice != null && this.notice.length() > 0) {
            params.add("notice", this.notice);
        }
        if (this.title_image != null && this.title_image.length() > 0) {
            params.add("title_image", this.title_image);
        }
        if (this.publish_time != null && this.publish_time.length() > 0) {
            params.add("publish_time", this.publish_time);
        }
        if (this.place != null && this.place.length() > 0) {
            params.add("place", this.place);
        }
        if (this.address != null && this.address.length() > 0) {
            params.add("address", this.address);
        }
        if (this.location != null && this.location.length() > 0) {
            params.add("location", this.location);
        }
        if (this.sign_up_start_time != null && this.sign_up_start_time.length() > 0) {
            params.add("sign_up_start_time", this.sign_up_start_time);
        }
        if (this.sign_up_end_time != null && this.sign_up_end_time.length() > 0) {
            params.add("sign_up_end_time", this.sign_up_end_time);
        }
        if (this.start_time != null && this.start_time.length() > 0) {
            params.add("start_time", this.start_time);
        }
        if (this.end_time != null && this.end_time.length() > 0) {
            params.add("end_time", this.end_time);
        }
        if (this.range_start_time != null && this.range_start_time.length() > 0) {
            params.add("range_start_time", this.range_start_time);
        }
        if (this.support_org != null && this.support_org.length() > 0) {
            params.add("support_org", this.support_org);
        }
        if (this.person_num != null && this.person_num.length() > 0) {
            params.add("person_num", this.person_num);
        }
        if (this.max_num != null && this.max_num.length() > 0) {
            params.add("max_num", this.max_num);
        }
        if (this.jon_num != null && this.jon_num.length() > 0) {
            params.add("jon_num", this.jon_num);
        }
        if (this.tag != null && this.tag.length() > 0) {
            params.add("tag", this.tag);
        }
        if (this.activity_type_id != null && this.activity_type_id.length() > 0) {
            params.add("activity_type_id", this.activity_type_id);
        }
        if (this.activity_rule_type != null && this.activity_rule_type.length() > 0) {
            params.add("activity_rule_type", this.activity_rule_type);
        }
        if (this.activity_rule_id != null && this.activity_rule_id.length() > 0) {
            params.add("activity_rule_id", this.activity_rule_id);
        }
        if (this.level_limit != null && this.level_limit.length() > 0) {
            params.add("level_limit", this.level_limit);
        }
        if (this.rule_type != null && this.rule_type.length() > 0) {
            params.add("rule_type", this.rule_type);
        }
        if (this.score != null && this.score.length() > 0) {
            params.add("score", this.score);
        }
        if (this.level_name != null && this.level_name.length() > 0) {
            params.add("level_name", this.level_name);
        }
        if (this.wx_or_code != null && this.wx_or_code.length() > 0) {
            params.add("wx_or_code", this.wx_or_code);
        }
        if (this.contact != null && this.contact.length() > 0) {
            params.add("contact", this.contact);
        }
        if (this.remark != null && this.remark.length() > 0) {
            params.add("remark", this.remark);
        }
        // No guard is needed because an int cannot be null; "" + state turns it into text on every
        // call.
        params.add("state", "" + this.state);

        // Placed between state and page_flag, which keeps the form order the same as the field
        // order.
        params.add("signup_statue", "" + this.signup_statue);
        if (this.page_flag != null && this.page_flag.length() > 0) {
            params.add("page_flag", this.page_flag);
        }

        // Guarded like the other Strings; a remaining time set to "" is dropped.
        if (this.sign_up_remain_time != null && this.sign_up_remain_time.length() > 0) {
            params.add("sign_up_remain_time", this.sign_up_remain_time);
        }


        // Added without a check, like the other two ints, after sign_up_remain_time and before the
        // date fields.
        params.add("is_collect", "" + this.is_collect);

        if (this.sign_up_start_date != null && this.sign_up_start_date.length() > 0) {
            params.add("sign_up_start_date", this.sign_up_start_date);
        }

        if (this.sign_up_end_date != null && this.sign_up_end_date.length() > 0) {
            params.add("sign_up_end_date", this.sign_up_end_date);
        }

        if (this.start_date != null && this.start_date.length() > 0) {
            params.add("start_date", this.start_date);
        }

        if (this.end_date != null && this.end_date.length() > 0) {
            params.add("end_date", this.end_date);
        }

        // Last pair in the form; as a String it is dropped when empty, unlike is_collect above.
        if (this.is_join != null && this.is_join.length() > 0) {
            params.add("is_join", this.is_join);
        }
    }

    /**
     * Lists every field with a leading space before each name; null Strings print as null and ints
     * print as numbers, so the output shows which fields addParams would skip.
     */
    public String toString() {
        return " id = " + this.id + " title = " + this.title + " description = " + this.description + " rule_description = " + this.rule_description + " des = " + this.des + " note = " + this.note + " notice = " + this.notice + " title_image = " + this.title_image + " publish_time = " + this.publish_time + " place = " + this.place + " address = " + this.address + " location = " + this.location + " sign_up_start_time = " + this.sign_up_start_time + " sign_up_end_time = " + this.sign_up_end_time + " start_time = " + this.start_time + " end_time = " + this.end_time + " range_start_time = " + this.range_start_time + " support_org = " + this.support_org + " person_num = " + this.person_num + " max_num = " + this.max_num + " jon_num = " + this.jon_num + " tag = " + this.tag + " activity_type_id = " + this.activity_type_id + " activity_rule_type = " + this.activity_rule_type + " activity_rule_id = " + this.activity_rule_id + " level_limit = " + this.level_limit + " rule_type = " + this.rule_type + " score = " + this.score + " level_name = " + this.level_name + " wx_or_code = " + this.wx_or_code + " contact = " + this.contact + " remark = " + this.remark + " state = " + this.state + " signup_statue = " + this.signup_statue + " page_flag = " + this.page_flag + " sign_up_remain_time = " + this.sign_up_remain_time + " is_collect = " + this.is_collect + " sign_up_start_date = " + this.sign_up_start_date + " sign_up_end_date = " + this.sign_up_end_date + " start_date = " + this.start_date + " end_date = " + this.end_date + " is_join = " + this.is_join;
    }

    /**
     * Serializes the bean with fastjson; a Throwable of any kind is caught, its stack trace
     * printed and null returned, so a null result is the only sign of failure.
     */
    public String toJson() {
        String jsonStr = null;
        try {
            // fastjson names JSON keys after the getters, so getSign_up_start_time yields the key
            // sign_up_start_time.
            jsonStr = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Null when serialization failed; otherwise the JSON text.
        return jsonStr;
    }
}
