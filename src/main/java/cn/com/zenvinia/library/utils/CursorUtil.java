package cn.com.zenvinia.library.utils;

import android.database.Cursor;

/**
 * Cursor helpers.
 */
public final class CursorUtil {

    /**
     * Closes the cursor unless it is null or already closed; errors from close are ignored.
     */
    public static void close(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            try {
                cursor.close();
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
