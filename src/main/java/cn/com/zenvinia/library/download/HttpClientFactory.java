package cn.com.zenvinia.library.download;

import cn.com.zenvinia.library.utils.LazyHolder;

import okhttp3.ae;

final class HttpClientFactory extends LazyHolder<ae, Void> {

	@Override
	protected final ae create() {
		// Supplies the client that DownloadManager passes to each of its tasks.
		return new ae();
	}
}
