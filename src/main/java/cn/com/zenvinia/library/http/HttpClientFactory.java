/*
 * Builds the OkHttpClient configuration that HttpClientHolder serves. It starts from a default
 * client's builder and adds a PersistentCookieJar, so cookies from responses are kept per host and
 * sent back on later requests. It then sets connect, read and write timeouts of 60 seconds each.
 * Each timeout goes through the same conversion and range checks before it is set, and build()
 * runs only after all three are in place.
 */
package cn.com.zenvinia.library.http;

import cn.com.zenvinia.library.utils.LazyHolder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * @Description： 网络请求队列配置
 **/
final class HttpClientFactory extends LazyHolder<OkHttpClient, Void> {

    @Override
    protected final OkHttpClient create() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // PersistentCookieJar keeps saved cookies in memory by host and also writes them to
        // SharedPreferences.
        builder.cookieJar(new PersistentCookieJar());
        // 三个超时均为 60 秒，按毫秒写入并校验范围
        {
            TimeUnit unit = TimeUnit.SECONDS;
            if (60L < 0L) {
                throw new IllegalArgumentException("timeout < 0");
            }
            if (unit == null) {
                throw new IllegalArgumentException("unit == null");
            }
            // 60 seconds becomes 60,000 milliseconds, far below the Integer.MAX_VALUE limit
            // checked next.
            long millis = unit.toMillis(60L);
            if (millis > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("Timeout too large.");
            }
            // Rejects a positive timeout that converts to zero milliseconds, so a nonzero request
            // never turns into no timeout.
            if (millis == 0L && 60L > 0L) {
                throw new IllegalArgumentException("Timeout too small.");
            }
            // Only the three timeouts are set here. Every other builder setting keeps what new OkHttpClient() gave it.
            builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
        }
        {
            TimeUnit unit = TimeUnit.SECONDS;
            if (60L < 0L) {
                throw new IllegalArgumentException("timeout < 0");
            }
            if (unit == null) {
                throw new IllegalArgumentException("unit == null");
            }
            long millis = unit.toMillis(60L);
            if (millis > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("Timeout too large.");
            }
            if (millis == 0L && 60L > 0L) {
                throw new IllegalArgumentException("Timeout too small.");
            }
            // These are the same checks as for the connect timeout, and the read timeout is also
            // 60,000 ms.
            builder.readTimeout(millis, TimeUnit.MILLISECONDS);
        }
        {
            TimeUnit unit = TimeUnit.SECONDS;
            if (60L < 0L) {
                throw new IllegalArgumentException("timeout < 0");
            }
            if (unit == null) {
                throw new IllegalArgumentException("unit == null");
            }
            long millis = unit.toMillis(60L);
            if (millis > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("Timeout too large.");
            }
            if (millis == 0L && 60L > 0L) {
                throw new IllegalArgumentException("Timeout too small.");
            }
            // These are the same checks again, and the write timeout is also 60,000 ms.
            builder.writeTimeout(millis, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }
}
