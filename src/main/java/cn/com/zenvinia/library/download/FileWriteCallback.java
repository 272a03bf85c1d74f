/*
 * Streams the response body for one DownloadTask into a cache file named from a hash of the URL,
 * then copies it to savePath and reports success. Data is written under a name ending in _ghost
 * and is renamed only after the whole body has been read. Every failure path ends in
 * DownloadTask.notifyFailure, and success always goes through doActionFinished.
 */
package cn.com.zenvinia.library.download;

import android.text.TextUtils;
import android.util.Log;

import cn.com.zenvinia.library.utils.AppUtils;
import cn.com.zenvinia.library.utils.FileUtils;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.mlsz.event.CachePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class FileWriteCallback implements okhttp3.Callback {
	final DownloadTask task;
	final DownloadResult result;

	/**
	 * 构造, 内部使用
	 */
	FileWriteCallback(DownloadTask task, DownloadResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		this.task.notifyFailure(this.result, e);
	}

	@Override
	public final void onResponse(Call call, Response response) {
		// 文件, 针对输入流的缓冲
		InputStream inputStream = null;
		FileOutputStream fos = null;
		byte[] buf = new byte[2048];
		// 读取的长度
		int len;
		try {
			File parentFile = new File(CachePaths.getDownloadCacheDir() + "/");
			if (!parentFile.exists()) {
				// 创建临时目录
				parentFile.mkdirs();
			}

			ResponseBody body = response.body();
			// contentLength is -1 when the length is unknown, so an existing cache file never
			// matches it and onProgress reports a total of -1.
			long totalSize = body.contentLength();

			inputStream = body.byteStream();
			// A non-2xx response fails with a message such as "HTTP 404", and finally still closes
			// the body stream.
			if (!response.isSuccessful()) {
				this.task.notifyFailure(this.result, new IOException("HTTP " + response.code()));
				return;
			}
			// 由url得到缓存文件名
			String cacheFileName = MessageUtil.stringHash(task.url);
			File cacheFileDownloaded = new File(CachePaths.getDownloadCacheDir(), cacheFileName);
			if (cacheFileDownloaded.exists()) {
				// Reuse is judged by size alone. For example, a 10240-byte cache file and a
				// Content-Length of 10240 go straight to doActionFinished without reading the
				// body.
				if (cacheFileDownloaded.length() == totalSize) {
					// 已经下载过该文件，且文件已经下载完整,无需再次下载.
					this.result.state = DownloadResult.DOWNLOAD_EXISTED;
					// 直接拷贝到目标目录
					this.doActionFinished(cacheFileDownloaded);
					return;
				} else {
					// 文件不完整，清空并重新下载
					FileUtils.deleteRecursively(cacheFileDownloaded);
				}
			}

			// 以流的方式下载,写入一个以_ghost为后缀名的临时文件中,下载完毕后去掉_ghost后缀名
			File cacheFileGhost = new File(CachePaths.getDownloadCacheDir(), cacheFileName + "_ghost");
			// deleteOnExit only schedules removal at exit, so a leftover file stays, and the
			// FileOutputStream below truncates it before writing.
			if (cacheFileGhost.exists()) {
				cacheFileGhost.deleteOnExit();
			}
			cacheFileGhost.createNewFile();

			fos = new FileOutputStream(cacheFileGhost);
			// 下载进度
			long downloadSize = 0;
			// 读取文件
			while ((len = inputStream.read(buf)) != -1) {
				// 写入文件
				fos.write(buf, 0, len);
				// 累加已下载的大小
				downloadSize += len;

				// onProgress is called after each chunk of up to 2048 bytes, on this callback
				// thread rather than the main thread.
				if (this.task.listenerRef != null && this.task.listenerRef.get() != null) {
					((DownloadListener) this.task.listenerRef.get()).onProgress(this.task.taskId, downloadSize, totalSize);
				}
			}
			// 下载完
			fos.flush();

			// 重命名,去掉'_ghost'后缀
			String cacheFileGhostPath = cacheFileGhost.getAbsolutePath();

			boolean isOk = false;
			if (!cacheFileGhostPath.equals(cacheFileDownloaded.getAbsolutePath())) {
				if (cacheFileGhost.exists()) {
					// The rename happens only when the final name is still free; if a file already
					// has that name, the download is reported as failed.
					if (!cacheFileDownloaded.exists()) {
						cacheFileGhost.renameTo(cacheFileDownloaded);
						isOk = true;
					} else {
						System.out.println(cacheFileDownloaded.getAbsolutePath() + "已经存在！");
						isOk = false;
					}
				}
			} else {
				System.out.println("新文件名和旧文件名相同...");
				isOk = false;
			}

			if (isOk) {
				// 修改状态为下载完成
				this.result.state = DownloadResult.DOWNLOAD_OVER;
				// 1.下载完成,将cache中的目标文件拷贝到目标目录(savePath)
				// 2.回调onSuccess构造好的result,并对result的filePath赋值
				this.doActionFinished(cacheFileDownloaded);

			} else {

				this.task.notifyFailure(this.result, new FileNotFoundException("Rename File Failed!"));
			}
		} catch (Throwable e) {
			this.task.notifyFailure(this.result, e);
		} finally {
			// Each stream is closed in its own try, so a failed close cannot skip the other; close
			// errors are ignored.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
			}
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Picks the path given to the listener. It is savePath when that file already has the same
	 * hash or the copy succeeds, and otherwise the cache file; an empty savePath keeps the cache
	 * file.
	 */
	private void doActionFinished(File cacheFileDownloaded) {
		String saveFileName = cacheFileDownloaded.getAbsolutePath();
		if (!TextUtils.isEmpty(this.task.savePath)) {
			File copied = new File(this.task.savePath);
			boolean doFurtherCopy = false;
			if (copied.exists()) {
				// 存在情况下,需要比对文件哈希值,相同的话,不需要复制,否则,需要删除该文件
				String targetMD5 = MessageUtil.fileHash(copied);
				String cacheMD5 = MessageUtil.fileHash(cacheFileDownloaded);
				// An empty hash from the existing file never counts as a match, so that file is
				// deleted and copied over.
				if (!TextUtils.isEmpty(targetMD5) && targetMD5.equals(cacheMD5)) {
					saveFileName = this.task.savePath;
				} else {
					// 哈希值不同
					FileUtils.deleteRecursively(copied);
					doFurtherCopy = true;
				}
			} else {
				copied.mkdirs();
				doFurtherCopy = true;
			}

			// A directory at savePath, including one just made by mkdirs above, is removed before
			// copying.
			if (copied.exists() && !copied.isFile()) {
				// 不是文件
				FileUtils.deleteRecursively(copied);
				doFurtherCopy = true;
			}

			if (doFurtherCopy) {
				// 如果成功了,就返回目标文件目录
				// 失败了,则返回缓存文件路径
				if (FileUtils.copyFile(cacheFileDownloaded, copied)) {
					saveFileName = this.task.savePath;
				}
			}
		}

		boolean checkOK = false;
		// checkMode为1时,校验APK
		if (this.task.checkMode == 1) {
			// Verification runs on whichever path was chosen; if it fails, that file is deleted
			// and the download is reported as failed.
			checkOK = AppUtils.verifyApk(saveFileName);
		} else {
			checkOK = true;
		}

		if (checkOK) {
			this.result.filePath = saveFileName;
			this.result.message = "下载成功!";
			Log.d(DownloadTask.TAG, "onSuccess listener is null ?" + (this.task.listenerRef == null) + " in task " + this.task.taskId);
			// 调用监听成功回调
			if (this.task.listener != null) {
				this.task.listener.onTaskSuccess(this.task.taskId);
			}
			if (NetworkUtils.isMainThread()) {
				if (this.task.listenerRef != null && this.task.listenerRef.get() != null) {
					this.task.listenerRef.get().onFinish(this.task.taskId, this.result);
				}
			} else {
				NetworkUtils.post(new SuccessNotifier(this.task, this.result));
			}
		} else {
			// 校验失败
			FileUtils.deleteRecursively(new File(saveFileName));
			this.task.notifyFailure(this.result, new Exception("APK is legal!"));
		}
	}
}
