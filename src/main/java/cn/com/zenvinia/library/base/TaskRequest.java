package cn.com.zenvinia.library.base;

import java.lang.ref.WeakReference;

public class TaskRequest {
    public WeakReference<BusinessResultListener> callback;
    /**
     * A taskId of 0 stops the response from being saved to the database.
     */
    public int taskId = 0;
    public String url;
    public int dbTaskId;
    public boolean useCache = false;
    public okhttp3.FormBody.Builder params = new okhttp3.FormBody.Builder();
    /**
     * With isUpload set, sendPostRequest sends this multipart body (files) instead of params.
     */
    public boolean isUpload = false;
    public okhttp3.MultipartBody.Builder multipartBuilder;
}
