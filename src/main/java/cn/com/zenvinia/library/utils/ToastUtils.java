/*
 * Shows text in a toast whose view is inflated from the custom_notification layout, with the text
 * placed in its TextView. One static Toast is reused for every call.
 */
package cn.com.zenvinia.library.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.zenvinia.mlsz.R;

/**
 * 显示Toast
 */
public final class ToastUtils {

    /**
     * Created with the context of the first show call that has text, then reused for all later
     * calls.
     */
    @SuppressWarnings("deprecation")
    private static Toast toast = null;

    public static void show(final Context context, final int res) {
        show(context, context.getResources().getText(res), Toast.LENGTH_SHORT);
    }

    public static void show(final Context context, final CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    @SuppressWarnings("deprecation")
    public static void show(final Context context, final CharSequence text, final int duration) {
        // Null or empty text shows nothing and does not create the toast.
        if (!TextUtils.isEmpty(text)) {
            if (toast == null)
                toast = new Toast(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.custom_notification, null);
            TextView title = (TextView) view.findViewById(R.id.id_custom_notification_textview);
            title.setText(text);

            toast.setView(view);
            toast.setDuration(duration);
            toast.show();
        }
    }
}
