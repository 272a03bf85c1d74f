/*
 * Pager whose swiping can be switched off. With paging disabled, both touch handlers return false
 * without calling the pager, so swipes never reach it.
 */
package cn.com.zenvinia.library.widgets.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MainTabViewPager extends ViewPager {

    private boolean pagingEnabled;

    public MainTabViewPager(Context context) {
        // Only the XML constructor enables paging; this one leaves it false until
        // setPagingSwipeEnable(true) is called.
        super(context);
    }

    public MainTabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingSwipeEnable(boolean b){
        pagingEnabled = b;
    }
}
