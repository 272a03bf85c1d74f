/*
 * Animation that shrinks a view's layout height linearly from startHeight towards zero, requesting
 * layout on each frame.
 */
package cn.com.zenvinia.library.base;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class CollapseAnimation extends Animation {

    final BaseListAdapter owner;
    final View view;

    final int startHeight;

    CollapseAnimation(BaseListAdapter baseListAdapter, View view, int startHeight) {
        this.owner = baseListAdapter;
        this.view = view;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The height is startHeight minus the truncated fraction, so 200 at time 0.25 gives 150.
        // Time 1 writes nothing, so the height is never set to 0 here.
        if (interpolatedTime != 1) {
            view.getLayoutParams().height = startHeight
                    - (int) (startHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
