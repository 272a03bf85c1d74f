/*
 * Receives UploadManager's callbacks for one UploadTask. It turns success or failure into a
 * TaskCallback notice for the queue and an UploadResult for the caller, sent through the task's
 * notifyResult. It fills the result object that run created and holds the caller's callback
 * strongly.
 */
package cn.com.zenvinia.library.upload;

import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;
import com.tencent.upload.task.data.FileInfo;

final class UploadTaskListener implements IUploadTaskListener {
    final UploadTask task;
    final ResultCallback callback;
    final UploadResult result;

    UploadTaskListener(UploadTask task, ResultCallback callback, UploadResult result) {
        this.task = task;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void onUploadStateChange(ITask.TaskState state) {
    }

    @Override
    public void onUploadProgress(long sendSize, long totalSize) {
        if (task.listener != null) {
            TaskCallback listener = task.listener;
        }
    }

    @Override
    public void onUploadSucceed(FileInfo fileInfo) {
        if (task.listener != null) {
            // The queue is told first, so by the time the caller sees success, getUploadedUrl
            // already returns the URL.
            task.listener.onTaskSucceed(task, fileInfo.url);
        }
        if (callback != null) {
            result.success = true;
            // 2 marks a fresh upload, as opposed to the 1 that UploadQueue gives for an
            // already-cached URL.
            result.resultCode = 2;
            result.message = "上传成功!";
            result.url = fileInfo.url;
            result.taskId = task.taskId;
            task.notifyResult(callback, result);
        }
    }

    @Override
    public void onUploadFailed(int errorCode, String errorMsg) {
        if (task.listener != null) {
            task.listener.onTaskFailed(task);
        }
        if (callback != null) {
            // errorCode and errorMsg are not passed on; the caller gets only the generic failure
            // with -1.
            result.success = false;
            result.resultCode = -1;
            result.message = "上传失败!";
            result.taskId = task.taskId;
            task.notifyResult(callback, result);
        }
    }
}
