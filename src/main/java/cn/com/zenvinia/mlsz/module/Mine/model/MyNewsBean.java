/*
 * Holds one stored message: a long id, the message's string id and progress id, its text, an int
 * type, a long receive time, a saved flag and the owning user id, each with a plain getter and
 * setter.
 */
package cn.com.zenvinia.mlsz.module.Mine.model;

/**
 * 我的消息数据实体
 */
public class MyNewsBean {
    /**
     * This long id is separate from the string new_id below; nothing in this class links the two.
     */
    private long id;
    //消息的id
    private String new_id;
    //消息的服务进度id
    private String new_progress;
    //消息的正文
    private String new_content;
    //消息的类型
    private int new_type;
    //信息接收时间
    private long new_time;
    //判断消息是否已经被收藏 1.收藏 0.未收藏
    private int new_is_save;
    //判断消息所属用户id
    private String new_user_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNew_id() {
        return new_id;
    }

    public void setNew_id(String new_id) {
        this.new_id = new_id;
    }

    public String getNew_progress() {
        return new_progress;
    }

    public void setNew_progress(String new_progress) {
        this.new_progress = new_progress;
    }

    public String getNew_content() {
        return new_content;
    }

    public void setNew_content(String new_content) {
        this.new_content = new_content;
    }

    public int getNew_type() {
        return new_type;
    }

    public void setNew_type(int new_type) {
        this.new_type = new_type;
    }

    /**
     * The time is a bare long; this class fixes no unit or clock for it.
     */
    public long getNew_time() {
        return new_time;
    }

    public void setNew_time(long new_time) {
        this.new_time = new_time;
    }

    /**
     * Returns the raw int; nothing here limits it to the 1 and 0 named on the field.
     */
    public int getNew_is_save() {
        return new_is_save;
    }

    public void setNew_is_save(int new_is_save) {
        this.new_is_save = new_is_save;
    }

    public String getNew_user_id() {
        return new_user_id;
    }

    public void setNew_user_id(String new_user_id) {
        this.new_user_id = new_user_id;
    }
}
