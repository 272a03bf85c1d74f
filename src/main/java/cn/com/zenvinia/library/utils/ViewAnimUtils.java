/*
 * Animates a view open or shut by its height. collapse and expand measure the content height, then
 * start a 250 ms CollapseAnimation or ExpandAnimation. Each has a listener that leaves the view at
 * WRAP_CONTENT, and GONE or VISIBLE.
 */
package cn.com.zenvinia.library.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;

public final class ViewAnimUtils {


    /**
     * 折叠
     */
    public static void collapse(View v) {
        if (null != v) {
            // The view is measured at its current width with unbounded height, giving the full
            // content height the collapse starts from.
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int prevHeight = v.getMeasuredHeight();
            if (null != v) {
                if (250 > 100) {
                    v.setVisibility(View.VISIBLE);
                    Animation animation;
                    animation = new CollapseAnimation(v, prevHeight);
                    animation.setAnimationListener(new CollapseListener(v));
                    animation.setDuration(250);
                    v.startAnimation(animation);
                } else {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 展开
     */
    public static void expand(View v) {
        /* 强制重新计算一遍布局，否则获取到的值是GONE时的状态，无效 */
        if (null != v) {
            v.measure(parentWidthSpec(v), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int targetHeight = v.getMeasuredHeight();
            if (null != v && 250 > 100) {
                v.setVisibility(View.VISIBLE);
                // A measured height of 0 leaves the view visible but skips the animation.
                if (targetHeight > 0) {
                    // Setting height 0 first keeps the view from showing at full size before the
                    // first animated frame.
                    v.getLayoutParams().height = 0;
                    v.requestLayout();
                    Animation animation = new ExpandAnimation(targetHeight,v);
                    animation.setAnimationListener(new ExpandListener( v));
                    animation.setDuration(250);
                    v.startAnimation(animation);
                }
            }
        }
    }

    private static int parentWidthSpec(View v) {
        ViewParent parent = v.getParent();
        if (parent instanceof View) {
            View p = (View) parent;
            // This is the parent's width minus its padding, clamped at 0: width 400 with 16 on
            // each side gives 368. A parent that is not a View, or no parent, gives an unspecified
            // spec.
            int width = Math.max(0, p.getWidth() - p.getPaddingLeft() - p.getPaddingRight());
            return View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
