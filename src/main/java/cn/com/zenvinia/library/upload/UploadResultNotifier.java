/*
 * Runnable that UploadQueue.notifyResult hands to NetworkUtils.post when it is called off the main
 * thread.
 */
package cn.com.zenvinia.library.upload;

final class UploadResultNotifier implements Runnable {
    final UploadQueue queue;
    final ResultCallback callback;
    final UploadResult result;

    UploadResultNotifier(UploadQueue queue, ResultCallback callback, UploadResult result) {
        this.queue = queue;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        // Delivers the stored result unchanged; the queue passes a non-null callback and result.
        callback.onResult(result);
    }
}
