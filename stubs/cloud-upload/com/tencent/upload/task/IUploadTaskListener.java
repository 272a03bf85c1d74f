package com.tencent.upload.task;

import com.tencent.upload.task.data.FileInfo;

/**
 * Stand-in for the Tencent cloud upload SDK task listener (outside code that no registry serves).
 * Called on the upload thread. A task ends with exactly one of onUploadSucceed, onUploadFailed or
 * (after UploadManager.cancel) the state CANCELED.
 */
public interface IUploadTaskListener {
    void onUploadStateChange(ITask.TaskState state);

    void onUploadProgress(long sendSize, long totalSize);

    void onUploadSucceed(FileInfo fileInfo);

    void onUploadFailed(int errorCode, String errorMsg);
}
