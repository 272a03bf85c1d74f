/*
 * One download job. run reports onDownloadStart and then hands an asynchronous OkHttp call to
 * FileWriteCallback, which writes the file on OkHttp's callback thread. Failures at any stage end
 * in notifyFailure. It tells the TaskResultListener first, then delivers onFinish either directly
 * on the main thread or through a posted FailureNotifier.
 */
package cn.com.zenvinia.library.download;

import android.text.TextUtils;

import cn.com.zenvinia.library.utils.NetworkUtils;

import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownloadTask implements Runnable {
	static final String TAG = DownloadTask.class.getSimpleName();
	/**
	 * The listener is held weakly, so a collected listener just misses its callbacks; every use
	 * checks get() for null again.
	 */
	WeakReference<DownloadListener> listenerRef;
	TaskResultListener listener;
	int taskId;
	String savePath;
	String url;
	private okhttp3.Call call;
	private OkHttpClient client;
	/**
	 * A value of 1 makes FileWriteCallback verify the finished file as an APK; the default of 0
	 * skips that check.
	 */
	int checkMode = 0;

	public static DownloadTask create(final int taskId, final String savePath, final String url, final DownloadListener listener, final OkHttpClient client, TaskResultListener taskListener) {
		if (client != null && !TextUtils.isEmpty(url)) {
			DownloadTask task = new DownloadTask();
			task.taskId = taskId;
			task.savePath = savePath;
			task.url = url;
			task.listenerRef = new WeakReference<DownloadListener>(listener);
			task.client = client;
			task.listener = taskListener;
			return task;
		}
		return null;
	}

	@Override
	public void run() {
		final DownloadResult result = new DownloadResult();
		result.task = this;

		if (this.listenerRef != null && this.listenerRef.get() != null) {
			this.listenerRef.get().onDownloadStart();
		}

		try {
			final Request request = new Request.Builder().url(this.url).build();
			this.call = this.client.newCall(request);

			this.call.enqueue(new FileWriteCallback(this, result));
		} catch (Exception e) {
			e.printStackTrace();
			this.notifyFailure(result, e);
		}
	}

	/**
	 * 调用下载者的失败回调, 供下载者通知失败
	 */
	final void notifyFailure(final DownloadResult result, Throwable e) {
		result.message = "下载失败[" + e.getMessage() + "]!";

		if (this.listener != null) {
			this.listener.onTaskFailure(this.taskId);
		}

		if (this.listenerRef != null) {
			// onFinish is never called on a background thread here; off the main thread it is
			// posted through NetworkUtils.post instead.
			if (NetworkUtils.isMainThread()) {
				if (this.listenerRef != null && this.listenerRef.get() != null) {
					this.listenerRef.get().onFinish(this.taskId, result);
				}
			} else {
				NetworkUtils.post(new FailureNotifier(this, result));
			}
		}
	}
}
