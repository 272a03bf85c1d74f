/*
 * Holds one chat message for display: a kind code in direction plus separate field groups for
 * text, map, rich-text link, bus line and audio messages, each reached through a plain getter and
 * setter. Nothing in the class ties fields to a kind. A caller sets the fields its kind needs, and
 * every other field keeps its Java default (null, 0 or 0.0).
 */
package cn.com.zenvinia.mlsz.module.Answer.model;

import cn.com.zenvinia.mlsz.protocol.CloudAnswer$LatLingBean;

public class ChatMessageBean {

    public static final int MESSAGE_FROM       = 0; //消息来源
    public static final int MESSAGE_TO         = 1; //消息发出
    public static final int MESSAGE_TIP        = 2; //消息tip(即时)
    /**
     * Codes 3 to 7 continue the numbering of the three above. No method in this class compares
     * direction with any of these constants, so each code's meaning depends on the code that reads
     * getDirection.
     */
    public static final int MESSAGE_MAP        = 3;
    public static final int MESSAGE_IMAGE      = 4;
    public static final int MESSAGE_TO_AUDIO   = 5;
    public static final int MESSAGE_BUSLINE    = 6;
    public static final int MESSAGE_RIGHTTEXT  = 7;

    private String name;
    private String title;
    //文字消息
    private int direction;
    private String content;

    //地图消息
    private String address;
    /**
     * A primitive double, so a map message whose distance is never set reports 0.0 rather than a
     * missing value.
     */
    private double distance;
    private String photo_url;
    private String photo_desc;

    //result_Url
    private String richText_url;
    private String richText_tip;
    private String richText_title;
    private String richText_description;
    private String richText_time;

    /**
     * Stored and read on its own; no method fills it from richText_url or any other rich-text
     * field.
     */
    private String richText_pageUrl;
    //bus
    private String busline_start;
    private String busline_content;
    //语音消息
    private String filePath;
    /**
     * Audio length is a primitive float, so it reads 0.0f until setSeconds is called.
     */
    private float seconds;
    /**
     * The setter keeps whatever reference it is given, so later changes to that
     * CloudAnswer$LatLingBean object show through getLatLingBean.
     */
    private CloudAnswer$LatLingBean latLingBean;

    public CloudAnswer$LatLingBean getLatLingBean() {
        return latLingBean;
    }

    public void setLatLingBean(CloudAnswer$LatLingBean latLingBean) {
        this.latLingBean = latLingBean;
    }

    public String getRichText_pageUrl() {
        return richText_pageUrl;
    }

    public void setRichText_pageUrl(String richText_pageUrl) {
        this.richText_pageUrl = richText_pageUrl;
    }

    public String getRichText_title() {
        return richText_title;
    }

    public void setRichText_title(String richText_title) {
        this.richText_title = richText_title;
    }

    public String getRichText_time() {
        return richText_time;
    }

    public void setRichText_time(String richText_time) {
        this.richText_time = richText_time;
    }

    public String getRichText_url() {
        return richText_url;
    }

    public void setRichText_url(String richText_url) {
        this.richText_url = richText_url;
    }

    public String getRichText_tip() {
        return richText_tip;
    }

    public void setRichText_tip(String richText_tip) {
        this.richText_tip = richText_tip;
    }

    public String getRichText_description() {
        return richText_description;
    }

    public void setRichText_description(String richText_description) {
        this.richText_description = richText_description;
    }

    public String getBusline_start() {
        return busline_start;
    }

    public void setBusline_start(String busline_start) {
        this.busline_start = busline_start;
    }

    public String getBusline_content() {
        return busline_content;
    }

    public void setBusline_content(String busline_content) {
        this.busline_content = busline_content;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public float getSeconds() {
        return seconds;
    }

    public void setSeconds(float seconds) {
        this.seconds = seconds;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getPhoto_desc() {
        return photo_desc;
    }

    public void setPhoto_desc(String photo_desc) {
        this.photo_desc = photo_desc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves direction at 0, which equals MESSAGE_FROM, so a bean built this way reads as an
     * incoming message until setDirection is called.
     */
    public ChatMessageBean() {
    }

    /**
     * Sets only direction, content and title; the map, rich-text, bus and audio fields stay null
     * or zero. For example, new ChatMessageBean(MESSAGE_TIP, text, null) gives direction 2 with
     * every other field at its default.
     */
    public ChatMessageBean(int direction, String content, String title) {
        this.direction = direction;
        this.content = content;
        this.title = title;
    }

    public int getDirection() {
        return direction;
    }

    /**
     * Accepts any int; values outside 0 to 7 are stored unchanged.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setContent(String content) {this.content = content; }

    public String getContent() {
        return content;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
