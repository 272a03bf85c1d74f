/*
 * Receives an UploadResult from UploadQueue, UploadTask or UploadTaskListener.
 */
package cn.com.zenvinia.library.upload;

public interface ResultCallback {
    public void onResult(UploadResult result);
}
