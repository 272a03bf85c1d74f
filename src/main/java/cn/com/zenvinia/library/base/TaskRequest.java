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
    public okhttp3.x params = new okhttp3.x();
}
