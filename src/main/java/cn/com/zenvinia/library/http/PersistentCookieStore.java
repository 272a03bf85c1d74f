/*
 * Keeps okhttp cookies in memory, grouped by host, and reloads them from a private
 * SharedPreferences file when constructed. In preferences a cookie is stored as the hex text of a
 * Java-serialised SerializableOkHttpCookies. encodeCookie produces that form and decodeCookie
 * reads it back. Nothing in this class writes to preferences.
 */
package cn.com.zenvinia.library.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;

/**
 * @Description： Cookies 存储：内存中按 host 分组，SharedPreferences 中持久化
 **/
public final class PersistentCookieStore {
    private static final String COOKIE_PREFS = "cookie_prefs";

    /**
     * host -> (name@domain -> cookie). PersistentCookieJar fills and reads it.
     */
    final Map<String, ConcurrentHashMap<String, Cookie>> cookies;
    final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        cookies = new ConcurrentHashMap<String, ConcurrentHashMap<String, Cookie>>();
        // Each host preference holds its cookie keys joined by commas; each key holds one encoded
        // cookie.
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // Keys containing '@' hold single cookies rather than key lists, and non-string values
            // cannot be lists, so only host entries are expanded.
            if (entry.getKey().contains("@") || !(entry.getValue() instanceof String)) {
                continue;
            }
            for (String token : TextUtils.split((String) entry.getValue(), ",")) {
                // A token with no stored value, or with an unreadable one, decodes to null and is
                // skipped. A host whose tokens all fail gets no map entry.
                Cookie cookie = decodeCookie(cookiePrefs.getString(token, null));
                if (cookie != null) {
                    // The per-host map is created only when that host's first readable cookie is
                    // found.
                    if (!cookies.containsKey(entry.getKey())) {
                        cookies.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                    }
                    cookies.get(entry.getKey()).put(token, cookie);
                }
            }
        }
    }

    /**
     * Serialises the cookie and returns it as a hex string, or null when that fails.
     */
    static String encodeCookie(SerializableOkHttpCookies cookie) {
        if (cookie == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
            outputStream.close();
        } catch (Exception e) {
            return null;
        }
        byte[] bytes = os.toByteArray();
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte such as -1 into 255, printed as "ff", so
            // each byte always becomes exactly two lowercase hex digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Reverses encodeCookie; null for an empty or unreadable value.
     */
    static Cookie decodeCookie(String cookieString) {
        // Only an even length can form whole hex pairs. For example, a 6-character string gives 3
        // bytes.
        if (TextUtils.isEmpty(cookieString) || cookieString.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[cookieString.length() / 2];
        // A bad hex digit, a corrupt stream or an object of another class all end in the catch and
        // yield null.
        try {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(cookieString.substring(i * 2, i * 2 + 2), 16);
            }
            ObjectInputStream inputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
            Cookie cookie = ((SerializableOkHttpCookies) inputStream.readObject()).getCookies();
            inputStream.close();
            return cookie;
        } catch (Exception e) {
            return null;
        }
    }
}
