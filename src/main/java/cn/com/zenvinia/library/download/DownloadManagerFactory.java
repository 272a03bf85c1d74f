/*
 * Supplies the LazyHolder behind DownloadManager.getInstance, using the package-private
 * constructor.
 */
package cn.com.zenvinia.library.download;

import cn.com.zenvinia.library.utils.LazyHolder;

final class DownloadManagerFactory extends LazyHolder<DownloadManager, Void> {

	@Override
	protected final DownloadManager create() {
		return new DownloadManager((byte) 0);
	}
}
