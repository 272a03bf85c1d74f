/*
 * Deduplicates and schedules image uploads. upload keys each file by the hashCode of its path and
 * either answers at once (empty path, or an already uploaded valid URL) or creates an UploadTask.
 * Tasks need appId, bucket and sign from a QCloud sign request. Until onBusinessResult gets code
 * 502, new tasks wait in pendingTasks, and the first one to wait sends a fresh request. UploadTask
 * reports back through the TaskCallback methods, which drop the task from tasks and, on success,
 * store the URL under its path.
 */
package cn.com.zenvinia.library.upload;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.com.zenvinia.library.base.BusinessResultListener;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.LazyHolder;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.mlsz.module.MainFrameWork.business.BusinessResultDispatcher;
import cn.com.zenvinia.mlsz.protocol.CloudSetting$GetQCloudSignAns;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton queue keyed by file path hash. Tasks wait in pendingTasks until appId, bucket and sign
 * are known, then run on a two-thread pool. The upload threads report back at once, so tasks and
 * uploadedUrls are read and changed only under this queue's lock.
 */
public final class UploadQueue implements BusinessResultListener, TaskCallback {
    /**
     * getInstance returns whatever this holder yields; UploadQueueHolder.create builds the queue
     * through the byte-marker constructor.
     */
    private static LazyHolder<UploadQueue, Void> holder = new UploadQueueHolder();
    
    public static UploadQueue getInstance(){
        return holder.get();
    }
    
    /**
     * At most two UploadTask.run calls execute at once; further submissions wait in the executor's
     * queue.
     */
    private final ExecutorService executor = Executors.newScheduledThreadPool(2);//核心线程数设置为2

    /**
     * Keyed by filePath.hashCode(). An entry exists from task creation, including the pending
     * wait, until a TaskCallback method removes it. Two paths with the same hash share one slot.
     */
    private volatile SparseArray<UploadTask> tasks = new SparseArray<UploadTask>();

    /**
     * Keyed by the full path, not its hash; only onTaskSucceed writes to it.
     */
    private volatile ArrayMap<String, String> uploadedUrls = new ArrayMap<String, String>();

    /**
     * Tasks created while any credential is empty. onBusinessResult drains the list and then
     * clears it.
     */
    private volatile ArrayList<UploadTask> pendingTasks = new ArrayList<UploadTask>();

    /**
     * Set only from a 502 sign answer; all three must be non-empty before a task is submitted.
     */
    private String appId;
    private String bucket;
    private String sign;

    /**
     * Outcomes: an empty path gives resultCode -1 at once; a path whose hash is already tracked
     * gives no callback at all; a valid cached URL gives resultCode 1 with that URL; otherwise a
     * task is queued or submitted, and the caller hears the outcome later from the task.
     */
    public synchronized void upload(String filePath, int quality, ResultCallback callback) {
        UploadResult result = null;
        if (TextUtils.isEmpty(filePath)) {
            if (callback != null) {
                result = new UploadResult();
                result.resultCode = -1;
                result.message = "\u627e\u4e0d\u5230\u672c\u5730\u6587\u4ef6\uff01";//找不到本地文件!
            }
        } else {
            int taskId = filePath.hashCode();
            if (tasks.get(taskId) == null) {
                String url = uploadedUrls.get(filePath);
                // A cached URL is reused only if MessageUtil.isValidUrl accepts it; otherwise the
                // file is uploaded again.
                if (TextUtils.isEmpty(url) || !MessageUtil.isValidUrl(url)) {
                    UploadTask task = UploadTask.create(filePath, callback, this);
                    if (task != null) {
                        // The task is recorded before credentials are known, so isUploading
                        // already reports true while it waits.
                        tasks.put(taskId, task);
                        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(bucket) || TextUtils.isEmpty(sign)) {
                            synchronized (pendingTasks) {
                                // Re-checked under the pendingTasks lock, which onBusinessResult
                                // also takes while it drains the list.
                                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(bucket)
                                    || TextUtils.isEmpty(sign)) {
                                    // Only the first waiting task sends a sign request; later ones
                                    // join the same wait.
                                    if (pendingTasks.size() == 0) {
                                        BusinessResultDispatcher.getInstance().requestQCloudSign(this);
                                    }
                                    // Quality is set now; the credentials are copied onto the task
                                    // later, in onBusinessResult.
                                    task.quality = quality;
                                    pendingTasks.add(task);
                                }
                            }
                        } else {
                            // The credentials are copied onto the task because run reads them from
                            // its own fields on an executor thread.
                            task.appId = appId;
                            task.bucket = bucket;
                            task.sign = sign;
                            task.quality = quality;
                            executor.submit(task);
                        }
                    }
                } else {
                    if (callback != null) {
                        result = new UploadResult();
                        result.taskId = taskId;
                        result.url = url;
                        result.resultCode = 1;
                        result.message = "\u5df2\u7ecf\u4e0a\u4f20\u8fc7\u4e86\uff01";//已经上传过了!
                    }
                }
            }
        }
        // In the queued, submitted and already-tracked cases result is still null, so nothing is
        // sent here.
        notifyResult(callback, result);
    }

    /**
     * With a null result or callback this does nothing. On the main thread it delivers directly;
     * otherwise it wraps the pair in UploadResultNotifier for NetworkUtils.post.
     */
    private void notifyResult(final ResultCallback callback, final UploadResult result) {
        if (result != null && callback != null) {
            if (NetworkUtils.isMainThread()) {
                callback.onResult(result);
            } else {
                NetworkUtils.post(new UploadResultNotifier(this, callback, result));
            }
        }
    }

    /**
     * Returns null for an empty path or for a path that has no successful upload yet.
     */
    public synchronized String getUploadedUrl(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            return uploadedUrls.get(filePath);
        }
        return null;
    }

    /**
     * Looks up by hash, so it is true from task creation until success, failure or cancellation
     * removes the entry.
     */
    public synchronized boolean isUploading(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            return tasks.get(filePath.hashCode()) != null;
        }
    }

    /**
     * Returns true as soon as a task is tracked for the hash and its cancel has been called.
     * Removal from tasks happens only if that cancel reaches onTaskCancelled.
     */
    public synchronized boolean cancel(String filePath) {
        if (!TextUtils.isEmpty(filePath) && tasks.size() > 0) {
            synchronized (tasks) {
                int taskId = filePath.hashCode();
                UploadTask task = tasks.get(taskId);
                if (task == null) {
                    return false;
                } else {
                    task.cancel();
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized void cancelAll() {
        if (tasks.size() > 0) {
            synchronized (tasks) {
                int count = tasks.size();
                // Copy the ids first: cancelling removes tasks from the array
                int[] taskIds = new int[count];
                for (int i = 0; i < count; i++) {
                    taskIds[i] = tasks.keyAt(i);
                }
                for (int taskId : taskIds) {
                    UploadTask task = tasks.get(taskId);
                    if (task != null) {
                        task.cancel();
                    }
                }
            }
            // Clears any tasks whose cancel did not remove them through onTaskCancelled, so
            // isUploading is false for every path afterwards.
            tasks.clear();
        }
    }

    @Override
    public synchronized void onTaskSucceed(UploadTask task, String url) {
        if (task != null) {
            String filePath = task.filePath;
            if (!TextUtils.isEmpty(filePath)) {
                tasks.remove(filePath.hashCode());
                uploadedUrls.put(filePath, url);
            }
        }
    }

    @Override
    public synchronized void onTaskFailed(UploadTask task) {
        if (task != null) {
            String filePath = task.filePath;
            if (!TextUtils.isEmpty(filePath)) {
                tasks.remove(filePath.hashCode());
            }
        }
    }

    @Override
    public synchronized void onTaskCancelled(UploadTask task) {
        if (task != null) {
            String filePath = task.filePath;
            if (!TextUtils.isEmpty(filePath)) {
                tasks.remove(filePath.hashCode());
            }
        }
    }

    @Override
    public synchronized void onBusinessResult(ResponseResult result) {
        if (result != null) {
            int code = result.code;
            switch (code) {
            case 502:
                if (result.isValid() && result.retryCount == 0) {
                    Object tag = result.tag;
                    if (tag != null && tag instanceof CloudSetting$GetQCloudSignAns) {
                        CloudSetting$GetQCloudSignAns signAns = (CloudSetting$GetQCloudSignAns) tag;
                        appId = signAns.getAppId();
                        bucket = signAns.getBucket();
                        sign = signAns.getSign();
                    }
                }
                // Example: if the sign request fails before any credentials were ever set, three
                // waiting tasks each get resultCode -1 and leave tasks. The list then empties, so
                // the next upload sends a fresh request.
                if (pendingTasks.size() > 0) {
                    boolean isSucceed = false;
                    if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(bucket) && !TextUtils.isEmpty(sign)) {
                        isSucceed = true;
                    }
                    synchronized (pendingTasks) {
                        UploadResult uploadResult = null;
                        for (UploadTask task : pendingTasks) {
                            if (isSucceed) {
                                task.appId = appId;
                                task.bucket = bucket;
                                task.sign = sign;
                                executor.submit(task);
                            } else {
                                uploadResult = new UploadResult();
                                uploadResult.resultCode = -1;
                                uploadResult.message = "\u670d\u52a1\u5668\u4fe1\u606f\u521d\u59cb\u5316\u5931\u8d25\uff01";//服务器信息初始化失败!
                                // This re-enters a synchronized method on the same thread, which
                                // Java locks allow.
                                onTaskFailed(task);
                                ResultCallback callback = null;
                                // The callback is held weakly and may already be collected; a null
                                // callback makes notifyResult skip it.
                                if (task.callback != null) {
                                    callback = task.callback.get();
                                }
                                notifyResult(callback, uploadResult);
                            }
                        }
                        // Clearing the list lets the next upload made without credentials send a
                        // new sign request.
                        pendingTasks.clear();
                    }
                }
                break;

            default:
                break;
            }
        }
    }

    // Used by UploadQueueHolder to reach the private constructor
    UploadQueue(byte marker) {
        this();
    }

    /**
     * A sign request goes out at creation, so credentials may be ready before the first upload.
     */
    private UploadQueue() {
        BusinessResultDispatcher.getInstance().requestQCloudSign(this);
    }
}
