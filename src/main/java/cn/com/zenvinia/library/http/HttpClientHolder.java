/*
 * Gives app code one static entry point, getClient(), which returns the OkHttpClient obtained from
 * an HttpClientFactory held in a static field.
 */
package cn.com.zenvinia.library.http;

import cn.com.zenvinia.library.utils.LazyHolder;

import okhttp3.OkHttpClient;

/**
 * @Description： 网络请求队列初始化
 **/
public final class HttpClientHolder {

    private static LazyHolder<OkHttpClient, Void> clientHolder = new HttpClientFactory();

    public static OkHttpClient getClient() {
        return clientHolder.get();
    }

}
