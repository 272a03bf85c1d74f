/*
 * Builds the default OkHttpClient that DownloadManager gets through its static LazyHolder and
 * passes to each task.
 */
package cn.com.zenvinia.library.download;

import cn.com.zenvinia.library.utils.LazyHolder;

import okhttp3.OkHttpClient;

final class HttpClientFactory extends LazyHolder<OkHttpClient, Void> {

	@Override
	protected final OkHttpClient create() {
		return new OkHttpClient();
	}
}
