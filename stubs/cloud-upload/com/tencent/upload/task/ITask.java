package com.tencent.upload.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.upload.task.data.FileInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Tencent cloud upload SDK task base (outside code that no registry serves). It
 * sends the task's bytes by HTTP to the URL UploadManager gives it (see UploadManager for the
 * contract) and tells the listener the progress and the URL the server answers. A failure goes to
 * onUploadFailed with one of the codes below, the HTTP status (not 2xx) or the server's non-zero
 * "code".
 */
public abstract class ITask {

    public enum TaskState {
        WAITING, SENDING, SUCCEED, FAILED, CANCELED
    }

    /** No upload URL is set. */
    public static final int ERROR_NO_URL = -1;
    /** The file could not be read or the connection failed. */
    public static final int ERROR_IO = -2;
    /** The server's answer is not the expected JSON or carries no URL. */
    public static final int ERROR_BAD_ANSWER = -3;

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 60000;
    private static final int CHUNK_SIZE = 8192;

    private static final AtomicInteger nextTaskId = new AtomicInteger(1);

    private final int taskId = nextTaskId.getAndIncrement();
    private final IUploadTaskListener listener;
    private String bucket;
    private String auth;

    private boolean cancelled;
    private boolean finished;
    private HttpURLConnection connection;

    protected ITask(IUploadTaskListener listener) {
        this.listener = listener;
    }

    /** The bytes to send. */
    protected abstract byte[] readData() throws IOException;

    public int getTaskId() {
        return taskId;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    /** Called by UploadManager when the task is queued. */
    public void onQueued() {
        notifyState(TaskState.WAITING);
    }

    /**
     * Stops the task unless it has already ended. The listener then gets the state CANCELED and no
     * other result. Returns whether the task was stopped.
     */
    public boolean cancel() {
        HttpURLConnection conn;
        synchronized (this) {
            if (cancelled || finished) {
                return false;
            }
            cancelled = true;
            conn = connection;
        }
        if (conn != null) {
            conn.disconnect();
        }
        notifyState(TaskState.CANCELED);
        return true;
    }

    /**
     * Sends the bytes on the calling thread: POST url, body = the bytes. appId, bucket and auth go
     * in the headers X-Upload-AppId, X-Upload-Bucket and Authorization when they are set.
     */
    public void send(String url, String appId) {
        if (isCancelled()) {
            return;
        }
        notifyState(TaskState.SENDING);
        if (url == null || url.length() == 0) {
            fail(ERROR_NO_URL, "no upload URL set (UploadManager.uploadUrl, -Dmlsz.upload.url)");
            return;
        }
        HttpURLConnection conn = null;
        try {
            byte[] data = readData();
            conn = (HttpURLConnection) new URL(url).openConnection();
            synchronized (this) {
                if (cancelled) {
                    return;
                }
                connection = conn;
            }
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setFixedLengthStreamingMode(data.length);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            if (appId != null) {
                conn.setRequestProperty("X-Upload-AppId", appId);
            }
            if (bucket != null) {
                conn.setRequestProperty("X-Upload-Bucket", bucket);
            }
            if (auth != null) {
                conn.setRequestProperty("Authorization", auth);
            }
            OutputStream out = conn.getOutputStream();
            try {
                int sent = 0;
                while (sent < data.length) {
                    int n = Math.min(CHUNK_SIZE, data.length - sent);
                    out.write(data, sent, n);
                    sent += n;
                    if (isCancelled()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onUploadProgress(sent, data.length);
                    }
                }
                out.flush();
            } finally {
                out.close();
            }
            int status = conn.getResponseCode();
            if (status / 100 != 2) {
                fail(status, "HTTP " + status);
                return;
            }
            String body = readAll(conn.getInputStream());
            JSONObject answer = JSON.parseObject(body);
            if (answer == null || !answer.containsKey("code")) {
                fail(ERROR_BAD_ANSWER, "bad answer: " + body);
                return;
            }
            int code = answer.getIntValue("code");
            if (code != 0) {
                fail(code, answer.getString("msg"));
                return;
            }
            JSONObject result = answer.getJSONObject("data");
            String fileUrl = result == null ? null : result.getString("url");
            if (fileUrl == null || fileUrl.length() == 0) {
                fail(ERROR_BAD_ANSWER, "no url in answer: " + body);
                return;
            }
            if (finish()) {
                notifyState(TaskState.SUCCEED);
                if (listener != null) {
                    listener.onUploadSucceed(new FileInfo(fileUrl));
                }
            }
        } catch (IOException e) {
            fail(ERROR_IO, String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            // fastjson throws JSONException (a RuntimeException) on text that is not JSON
            fail(ERROR_BAD_ANSWER, String.valueOf(e.getMessage()));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private synchronized boolean isCancelled() {
        return cancelled;
    }

    /** Marks the task ended; false when it was cancelled (or had ended) first. */
    private synchronized boolean finish() {
        if (cancelled || finished) {
            return false;
        }
        finished = true;
        return true;
    }

    private void fail(int code, String message) {
        if (finish()) {
            notifyState(TaskState.FAILED);
            if (listener != null) {
                listener.onUploadFailed(code, message);
            }
        }
    }

    private void notifyState(TaskState state) {
        if (listener != null) {
            listener.onUploadStateChange(state);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[CHUNK_SIZE];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            return new String(bytes.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
