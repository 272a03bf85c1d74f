package cn.com.zenvinia.library.http;

import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.zenvinia.mlsz.app.AppApplication;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.q;
import okhttp3.r;

/**
 * @Description： Cookies 持久化管理
 **/
public final class PersistentCookieJar implements r {
    private final PersistentCookieStore cookieStore;

    public PersistentCookieJar() {
        // AppApplication.instance must already be set when this jar is built, because the store is
        // opened in the constructor.
        cookieStore = new PersistentCookieStore(AppApplication.instance);
    }

    @Override
    public final void a(HttpUrl url, List<q> cookies) {
        if (null != cookies && cookies.size() > 0) {
            for (q item : cookies) {
                PersistentCookieStore store = cookieStore;
                // The key for one cookie is its a and c fields joined by "@". A cookie with the
                // same key replaces the earlier one under the same url.b.
                String token = item.a + "@" + item.c;
                // 内存缓存：未过期则加入，否则移除
                if (!item.d) {
                    // The inner map is created lazily. A removal for an unknown url.b never
                    // creates an empty entry.
                    if (!store.cookies.containsKey(url.b)) {
                        store.cookies.put(url.b, new ConcurrentHashMap<String, q>());
                    }
                    store.cookies.get(url.b).put(token, item);
                } else if (store.cookies.containsKey(url.b)) {
                    store.cookies.get(url.b).remove(token);
                }
                SharedPreferences.Editor editor = store.cookiePrefs.edit();
                // The write is skipped only when url.b was never stored. An emptied map still
                // writes an empty list of keys.
                if (store.cookies.get(url.b) != null) {
                    // The preference under url.b holds that entry's keys joined by commas. Each
                    // key has its own preference with the encoded cookie.
                    editor.putString(url.b, TextUtils.join(",", ((AbstractMap<String, q>) store.cookies.get(url.b)).keySet()));
                    editor.putString(token, PersistentCookieStore.encodeCookie(new SerializableOkHttpCookies(item)));
                    // apply() writes asynchronously, and one apply is issued per cookie in the
                    // loop.
                    editor.apply();
                }
            }
        }
    }

    @Override
    public final List<q> a(HttpUrl url) {
        // This returns a new list each call. An unknown url.b yields an empty list, never null.
        PersistentCookieStore store = cookieStore;
        ArrayList<q> result = new ArrayList<q>();
        if (store.cookies.containsKey(url.b)) {
            result.addAll(store.cookies.get(url.b).values());
        }
        return result;
    }
}
