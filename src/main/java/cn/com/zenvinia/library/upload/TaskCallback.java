/*
 * Lets an UploadTask tell its owner how it ended, so the owner can stop tracking it.
 */
package cn.com.zenvinia.library.upload;

public interface TaskCallback {
    public void onTaskSucceed(UploadTask task, String url);

    public void onTaskFailed(UploadTask task);

    public void onTaskCancelled(UploadTask task);
}
