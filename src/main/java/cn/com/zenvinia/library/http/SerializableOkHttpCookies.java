package cn.com.zenvinia.library.http;

import java.io.Serializable;

import okhttp3.q;

/**
 * @Description： Cookies 序列化
 **/
public class SerializableOkHttpCookies implements Serializable {

    /**
     * Wraps one cookie object so it can be handed to PersistentCookieStore.encodeCookie.
     */
    transient final q cookies;
    transient q clientCookies;

    public SerializableOkHttpCookies(q cookies) {
        this.cookies = cookies;
    }
}
