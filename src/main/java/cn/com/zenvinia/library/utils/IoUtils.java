package cn.com.zenvinia.library.utils;

import java.io.Closeable;

/**
 * Stream helpers.
 */
public final class IoUtils {

    /**
     * Closes the stream, ignoring null and any error from close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
