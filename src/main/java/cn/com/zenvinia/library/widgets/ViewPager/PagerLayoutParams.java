/*
 * Layout parameters for pager children. Default instances fill the parent both ways, and
 * XML-inflated ones read only gravity, from index 0 of ViewPager.LAYOUT_ATTRS, defaulting to TOP.
 */
package cn.com.zenvinia.library.widgets.ViewPager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public final class PagerLayoutParams extends ViewGroup.LayoutParams {
    public int gravity;
    public boolean isDecor;
    float widthFactor = 0.0f;

    int childIndex;
    boolean needsMeasure;
    int mode;

    public PagerLayoutParams() {
        super(MATCH_PARENT, MATCH_PARENT);
    }

    public PagerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, ViewPager.LAYOUT_ATTRS);
        gravity = a.getInteger(0, Gravity.TOP);
        // Recycling returns the TypedArray to the system pool, so it must not be read after this
        // line.
        a.recycle();
    }
}
