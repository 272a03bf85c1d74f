/*
 * Runnable that UploadTask.notifyResult hands to NetworkUtils.post when it is called off the main
 * thread.
 */
package cn.com.zenvinia.library.upload;

final class UploadTaskResultNotifier implements Runnable {
    final UploadTask task;
    final ResultCallback callback;
    final UploadResult result;

    UploadTaskResultNotifier(UploadTask task, ResultCallback callback, UploadResult result) {
        this.task = task;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        // Delivers the stored result unchanged; notifyResult passes a non-null callback and
        // result.
        callback.onResult(result);
    }
}
