/*
 * Sends named click events to the Umeng MobclickAgent using the application instance, and holds a
 * shared Toast made at class load.
 */
package cn.com.zenvinia.library.utils;

import android.text.TextUtils;
import android.widget.Toast;

import cn.com.zenvinia.mlsz.app.AppApplication;

import com.umeng.analytics.MobclickAgent;

public final class Analytics {

    public static Toast toast = Toast.makeText(AppApplication.instance, "", Toast.LENGTH_SHORT);

    //统计点击事件，参数为事件id
    public static void onEvent(String eventId) {
        // A null or empty id is dropped without being reported.
        if (!TextUtils.isEmpty(eventId)) {
            MobclickAgent.onEvent(AppApplication.instance, eventId);
        }
    }
}
