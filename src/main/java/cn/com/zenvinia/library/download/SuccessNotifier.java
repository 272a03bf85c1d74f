/*
 * Posted through NetworkUtils.post by FileWriteCallback when a download succeeds off the main
 * thread, so onFinish gets the successful result; it is skipped if the listener has been
 * collected.
 */
package cn.com.zenvinia.library.download;

/**
 * 文件下载成功执行器
 */
final class SuccessNotifier implements Runnable {
    final DownloadTask task;
    final DownloadResult result;

    SuccessNotifier(DownloadTask task, DownloadResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.task.listenerRef != null && this.task.listenerRef.get() != null) {
            this.task.listenerRef.get().onFinish(this.task.taskId, this.result);
        }
    }
}
