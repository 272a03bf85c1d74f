package com.tencent.upload;

import android.content.Context;

import com.tencent.upload.task.ITask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the Tencent cloud upload SDK manager (outside code that no registry serves), a small
 * working replacement that sends files to the project's own upload server.
 *
 * Setting: {@link #uploadUrl}, the upload server's URL. Its default is the system property
 * "mlsz.upload.url"; unset, every upload fails with ITask.ERROR_NO_URL.
 *
 * Contract, one request per file, on a background thread:
 *   POST {uploadUrl}
 *   Content-Type: application/octet-stream; body = the file's bytes
 *   X-Upload-AppId / X-Upload-Bucket / Authorization: the appId, bucket and sign, when set
 * The server answers 200 with JSON {"code":0,"msg":"","data":{"url":"<where the file is served>"}}.
 * That url goes to IUploadTaskListener.onUploadSucceed (FileInfo.url). A failure goes to
 * onUploadFailed: ITask.ERROR_NO_URL (-1), ERROR_IO (-2), ERROR_BAD_ANSWER (-3), the HTTP status
 * when it is not 2xx, or the server's non-zero code with its msg.
 */
public class UploadManager {

    /** URL the files are posted to; read when each upload starts. */
    public static volatile String uploadUrl = System.getProperty("mlsz.upload.url");

    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "upload");
            t.setDaemon(true);
            return t;
        }
    });

    private final String appId;
    private final Map<Integer, ITask> tasks = new ConcurrentHashMap<Integer, ITask>();

    public UploadManager(Context context, String appId, Const.FileType fileType, String persistenceId) {
        this.appId = appId;
    }

    /** Queues the task; returns false only for a null task. */
    public boolean upload(final ITask task) {
        if (task == null) {
            return false;
        }
        tasks.put(task.getTaskId(), task);
        task.onQueued();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.send(uploadUrl, appId);
                } finally {
                    tasks.remove(task.getTaskId());
                }
            }
        });
        return true;
    }

    /** Stops a queued or running task; false when no such task is still going. */
    public boolean cancel(int taskId) {
        ITask task = tasks.remove(taskId);
        return task != null && task.cancel();
    }
}
