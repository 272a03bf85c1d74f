/*
 * ViewPager subclass whose onInterceptTouchEvent always returns false, so touches are never taken
 * from child views by the pager.
 */
package cn.com.zenvinia.library.widgets.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.com.zenvinia.library.widgets.pictureflow.ViewPager;

public class PictureFlowViewPager extends ViewPager {
    public PictureFlowViewPager(Context context) {
        super(context, null);
    }

    public PictureFlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
