package cn.com.zenvinia.library.utils;

import android.view.View;

/**
 * Shows and hides views; a null view is ignored.
 */
public final class ViewVisibility {

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
