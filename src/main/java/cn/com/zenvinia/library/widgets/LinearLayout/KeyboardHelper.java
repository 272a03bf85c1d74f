/*
 * Resizes an activity's content view around the soft keyboard. The constructor takes the first
 * child of the activity's content frame, keeps its layout params and registers a
 * KeyboardLayoutListener. That listener rewrites the params' height whenever the visible window
 * height changes.
 */
package cn.com.zenvinia.library.widgets.LinearLayout;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;

public final class KeyboardHelper {
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    View contentView;
    /**
     * Held weakly so the helper does not keep the activity alive; the listener detaches itself
     * once this is cleared.
     */
    WeakReference<Activity> activityRef;
    FrameLayout.LayoutParams contentParams;
    int previousHeight;

    public KeyboardHelper(Activity activity) {
        this.layoutListener = new KeyboardLayoutListener(this);
        this.activityRef = new WeakReference<>(activity);
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // The activity must already have its content view set, or there is no child here to attach
        // to.
        this.contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        this.contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // Refers to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
