/*
 * Outcome passed to DownloadListener.onFinish. state holds one of the three constants, and
 * filePath is set only when the download succeeds.
 */
package cn.com.zenvinia.library.download;

/**
 * 下载结果
 * 
 */
public final class DownloadResult {
	// 未下载
	public static final int DOWNLOAD_INIT = 0;
	// 下载完成
	public static final int DOWNLOAD_OVER = 1;
	// 已存在且完整
	public static final int DOWNLOAD_EXISTED = 2;

	public int state = DOWNLOAD_INIT;
	String message;
	public String filePath;
	DownloadTask task;

}
