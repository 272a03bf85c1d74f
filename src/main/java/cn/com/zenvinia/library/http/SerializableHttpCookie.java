/*
 * Wraps an HttpCookie in a Serializable holder; both cookie fields are transient, so default
 * serialization writes neither of them.
 */
package cn.com.zenvinia.library.http;

import java.io.Serializable;
import java.net.HttpCookie;

public class SerializableHttpCookie implements Serializable {

    private static final long serialVersionUID = 6374381323722046732L;

    transient final HttpCookie cookie;
    transient HttpCookie clientCookie;

    public SerializableHttpCookie(HttpCookie cookie){
        this.cookie = cookie;
    }

}
