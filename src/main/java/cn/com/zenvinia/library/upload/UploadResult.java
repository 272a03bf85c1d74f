/*
 * Result passed to ResultCallback; resultCode is -1 on failure, 1 when the file was already
 * uploaded, and 2 after a fresh upload.
 */
package cn.com.zenvinia.library.upload;

public final class UploadResult {
    public boolean success;

    int taskId;
    UploadTask task;

    Object url;

    String message;

    int resultCode;
}
