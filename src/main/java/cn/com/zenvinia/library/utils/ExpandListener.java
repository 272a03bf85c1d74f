/*
 * Finishes an expand by setting the view's height back to WRAP_CONTENT and making it VISIBLE, so
 * after the animation it sizes to its content again.
 */
package cn.com.zenvinia.library.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

final class ExpandListener implements Animation.AnimationListener {

    final View view;

    ExpandListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.requestLayout();
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
