/*
 * Wraps an OkHttp Cookie so it can go through Java serialization. writeObject writes the cookie's
 * fields one by one, and readObject builds a new Cookie from them. getCookies returns the rebuilt
 * cookie after a read, or the wrapped one before.
 */
package cn.com.zenvinia.library.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * @Description： Cookies 序列化
 **/
public class SerializableOkHttpCookies implements Serializable {

    /**
     * Both fields are transient, so default serialization writes neither of them. After
     * deserialization this final field is null, because no constructor runs.
     */
    transient final Cookie cookies;
    transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * The cookie read back by readObject, or the wrapped one when this instance was not read.
     */
    public Cookie getCookies() {
        return clientCookies != null ? clientCookies : cookies;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Values must be read in exactly the order writeObject wrote them: name, value, expiry,
        // domain, path, then the four flags.
        Cookie.Builder builder = new Cookie.Builder()
                .name((String) in.readObject())
                .value((String) in.readObject());
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();
        // Cookie.Builder marks a cookie persistent only when an expiry is given.
        if (persistent) {
            builder.expiresAt(expiresAt);
        }
        // A host-only cookie is rebuilt with hostOnlyDomain, so it again matches only that exact
        // host and not its subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder.path(path);
        if (secure) {
            builder.secure();
        }
        if (httpOnly) {
            builder.httpOnly();
        }
        clientCookies = builder.build();
    }
}
