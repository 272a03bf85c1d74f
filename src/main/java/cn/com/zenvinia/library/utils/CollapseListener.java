/*
 * Finishes a collapse by restoring the view's height to WRAP_CONTENT and hiding it with GONE.
 */
package cn.com.zenvinia.library.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

final class CollapseListener implements Animation.AnimationListener {

    final View view;

    CollapseListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Restoring WRAP_CONTENT before hiding lets a later measure see the content's natural
        // height, not the last animated one.
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.requestLayout();
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
