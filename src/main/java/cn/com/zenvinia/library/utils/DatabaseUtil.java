/*
 * Counts the rows a content provider returns for a query and selection, giving 0 on any failure.
 */
package cn.com.zenvinia.library.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * 【数据库工具类】
 *  1. 统计行数
 */
public final class DatabaseUtil
{
    /**
     * 统计符合条件的记录数
     * 
     * @param cr 上下文
     * @param uri 查询的Uri
     * @param projection 查询的列
     * @param selection 查询条件
     * @return 符合条件的记录数
     */
    public static long countRows(Context cr, Uri uri, String projection[], String selection)
    {
        Cursor cursor = null;
        long result = 0L;
        // Any Throwable from the query or the count is logged and gives 0. The finally closes the
        // cursor on every path, including the return inside the try.
        try
        {
            cursor = cr.getContentResolver().query(uri, projection, selection, null, null);
            // A null cursor counts as 0 rows.
            if (cursor != null)
            {
                result = cursor.getCount();
            }
            
            return result;
        }
        catch (Throwable t)
        {
            Log.w("DatabaseUtils", t);
        }
        finally 
        {
            CursorUtil.close(cursor);
        }

        return 0L;
    }
}
