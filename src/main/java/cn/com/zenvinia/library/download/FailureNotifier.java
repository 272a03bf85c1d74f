/*
 * Posted by DownloadTask.notifyFailure when a failure happens off the main thread, so that
 * onFinish with the failed result runs through NetworkUtils.post; it does nothing if the listener
 * is gone.
 */
package cn.com.zenvinia.library.download;

/**
 * 文件下载失败执行器
 */
final class FailureNotifier implements Runnable {
	final DownloadTask task;
	final DownloadResult result;

	FailureNotifier(DownloadTask task, DownloadResult result) {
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
