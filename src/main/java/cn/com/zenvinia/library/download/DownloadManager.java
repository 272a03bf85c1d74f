/*
 * Process-wide entry point for downloads. getInstance returns one lazily built manager that shares
 * one OkHttpClient. enqueue records a DownloadTask in tasks, keyed by the URL's hash, and submits
 * it to the executor. Each task reports back through onTaskSuccess or onTaskFailure, which drop
 * its id so the same URL can be enqueued again.
 */
package cn.com.zenvinia.library.download;

import android.text.TextUtils;
import android.util.SparseArray;

import cn.com.zenvinia.library.utils.LazyHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public final class DownloadManager implements TaskResultListener {

	private static LazyHolder<DownloadManager, Void> instanceFactory = new DownloadManagerFactory();
	private static LazyHolder<OkHttpClient, Void> clientFactory = new HttpClientFactory();
	private OkHttpClient client;
	/**
	 * One thread runs the task run calls in order, but each run only enqueues an OkHttp call, so
	 * the transfers themselves may overlap.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private volatile SparseArray<DownloadTask> tasks = new SparseArray<DownloadTask>();

	// 供工厂创建实例
	DownloadManager(byte unused) {
		this();
	}

	private DownloadManager() {
		client = clientFactory.get();
	}

	public static DownloadManager getInstance() {
		return instanceFactory.get();
	}

	public final int enqueue(final String url, final String localFilePath, final DownloadListener listener) {
		if (!TextUtils.isEmpty(url)) {
			// While a task is tracked, enqueueing the same URL, or any URL with an equal hashCode,
			// returns -1. An empty URL and a refused create also return -1.
			final int taskId = url.hashCode();
			DownloadTask task = DownloadTask.create(taskId, localFilePath, url, listener, client, this);
			if (task != null) {
				synchronized (this.tasks) {
					if (this.tasks.get(taskId) != null) {
						return -1;
					}
					this.tasks.put(taskId, task);
				}
				this.executor.submit(task);
				return taskId;
			}
		}
		return -1;
	}

	@Override
	public final void onTaskSuccess(int taskId) {
		if (this.tasks.get(taskId) != null) {
			synchronized (this.tasks) {
				this.tasks.remove(taskId);
			}
		}
	}

	@Override
	public final void onTaskFailure(int taskId) {
		if (this.tasks.get(taskId) != null) {
			synchronized (this.tasks) {
				this.tasks.remove(taskId);
			}
		}
	}
}
