/*
 * Shrinks a view's layout height linearly from startHeight toward zero over the animation; for
 * example, startHeight 200 at time 0.5 gives 100.
 */
package cn.com.zenvinia.library.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class CollapseAnimation extends Animation {

    final int startHeight;
    final View view;

    CollapseAnimation(View view, int startHeight) {
        this.view = view;
        this.startHeight = startHeight;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // The final frame is skipped, and CollapseListener then resets the height and hides the
        // view.
        if (interpolatedTime != 1) {
            view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
