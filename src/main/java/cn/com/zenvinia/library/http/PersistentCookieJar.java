package cn.com.zenvinia.library.http;

import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.zenvinia.mlsz.app.AppApplication;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * @Description： Cookies 持久化管理
 **/
public final class PersistentCookieJar implements CookieJar {
    private final PersistentCookieStore cookieStore;

    public PersistentCookieJar() {
        // AppApplication.instance must already be set when this jar is built, because the store is
        // opened in the constructor.
        cookieStore = new PersistentCookieStore(AppApplication.instance);
    }

    @Override
    public final void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (null != cookies && cookies.size() > 0) {
            for (Cookie item : cookies) {
                PersistentCookieStore store = cookieStore;
                // The key for one cookie is its name and domain joined by "@". A cookie with the
                // same key replaces the earlier one under the same url.host().
                String token = item.name() + "@" + item.domain();
                // 内存缓存：未过期则加入，否则移除
                if (item.expiresAt() > System.currentTimeMillis()) {
                    // The inner map is created lazily. A removal for an unknown host never
                    // creates an empty entry.
                    if (!store.cookies.containsKey(url.host())) {
                        store.cookies.put(url.host(), new ConcurrentHashMap<String, Cookie>());
                    }
                    store.cookies.get(url.host()).put(token, item);
                } else if (store.cookies.containsKey(url.host())) {
                    store.cookies.get(url.host()).remove(token);
                }
                SharedPreferences.Editor editor = store.cookiePrefs.edit();
                // The write is skipped only when url.host() was never stored. An emptied map still
                // writes an empty list of keys.
                if (store.cookies.get(url.host()) != null) {
                    // The preference under url.host() holds that entry's keys joined by commas. Each
                    // key has its own preference with the encoded cookie.
                    editor.putString(url.host(), TextUtils.join(",", ((AbstractMap<String, Cookie>) store.cookies.get(url.host())).keySet()));
                    editor.putString(token, PersistentCookieStore.encodeCookie(new SerializableOkHttpCookies(item)));
                    // apply() writes asynchronously, and one apply is issued per cookie in the
                    // loop.
                    editor.apply();
                }
            }
        }
    }

    @Override
    public final List<Cookie> loadForRequest(HttpUrl url) {
        // This returns a new list each call. An unknown host yields an empty list, never null.
        PersistentCookieStore store = cookieStore;
        ArrayList<Cookie> result = new ArrayList<Cookie>();
        if (store.cookies.containsKey(url.host())) {
            result.addAll(store.cookies.get(url.host()).values());
        }
        return result;
    }
}
