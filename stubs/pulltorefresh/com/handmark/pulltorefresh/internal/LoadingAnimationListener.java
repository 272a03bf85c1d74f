/*
 * Stand-in for the pull-to-refresh fork's header animation listener (missing beside the in-tree
 * LoadingLayout), written from LoadingLayout: while refreshing, the two clouds take turns drifting
 * across the header, each slide starting the other one when it ends. LoadingLayout.reset() stops
 * the turns (it resets the animations before clearing them, so no end is reported).
 */
package com.handmark.pulltorefresh.internal;

import android.view.animation.Animation;

final class LoadingAnimationListener implements Animation.AnimationListener {
    final LoadingLayout layout;

    LoadingAnimationListener(LoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == layout.slideRightAnimation) {
            // The left cloud has drifted right: it hides and the right cloud drifts back left.
            layout.cloudLeft.setAlpha(0.0F);
            layout.cloudRight.setAlpha(1.0F);
            layout.cloudRight.startAnimation(layout.slideLeftAnimation);
        } else if (animation == layout.slideLeftAnimation) {
            layout.cloudRight.setAlpha(0.0F);
            layout.cloudLeft.setAlpha(1.0F);
            layout.cloudLeft.startAnimation(layout.slideRightAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
