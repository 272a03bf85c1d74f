package cn.com.zenvinia.mlsz.db;

/**
 * Entity mapped to table MY_NEWS_DATA (greenDAO 2 entity layout): one pushed message kept on
 * the device. data holds the message as MyNewsBean JSON; new_user_id is the user it belongs to
 * and new_time its time, used for paging newest first.
 */
public class MyNewsData {

    private Long id;
    private Integer new_user_id;
    private Long new_time;
    private String data;

    public MyNewsData() {
    }

    public MyNewsData(Long id) {
        this.id = id;
    }

    public MyNewsData(Long id, Integer new_user_id, Long new_time, String data) {
        this.id = id;
        this.new_user_id = new_user_id;
        this.new_time = new_time;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNew_user_id() {
        return new_user_id;
    }

    public void setNew_user_id(Integer new_user_id) {
        this.new_user_id = new_user_id;
    }

    public Long getNew_time() {
        return new_time;
    }

    public void setNew_time(Long new_time) {
        this.new_time = new_time;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
