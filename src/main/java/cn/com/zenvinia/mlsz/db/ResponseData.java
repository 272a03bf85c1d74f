package cn.com.zenvinia.mlsz.db;

/**
 * Entity mapped to table RESPONSE_DATA (greenDAO 2 entity layout): one cached reply body per
 * request task id. json holds the body Base64-encoded.
 */
public class ResponseData {

    private String taskId;
    private String json;

    public ResponseData() {
    }

    public ResponseData(String taskId) {
        this.taskId = taskId;
    }

    public ResponseData(String taskId, String json) {
        this.taskId = taskId;
        this.json = json;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

}
