/*
 * Grows a view's layout height linearly from zero toward targetHeight, never below minHeight,
 * which is fixed at 0.
 */
package cn.com.zenvinia.library.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation {

    final int targetHeight;
    final int minHeight;
    final View view;

    ExpandAnimation(int targetHeight, View view) {
        this.targetHeight = targetHeight;
        this.minHeight=0;
        this.view = view;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime != 1) {
            // The height is truncated to int, so a target of 300 at time 0.25 gives 75. The final
            // frame is left to ExpandListener.
            int newHeight = (int)(targetHeight * interpolatedTime);
            if(newHeight<minHeight){
                newHeight=minHeight;
            }
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
