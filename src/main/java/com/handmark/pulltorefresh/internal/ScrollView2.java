/*
 * ScrollView that reports each change of its vertical scroll offset to one optional listener.
 */
package com.handmark.pulltorefresh.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import cn.jiajixin.nuwa.Hack;

/**
 * 自定义ScrollView,在滚动中实时回调ScrollY的值
 */
public class ScrollView2 extends ScrollView {
    /**
     * Null until set; passing null to the setter stops the callbacks.
     */
    private ScrollViewListener scrollViewListener = null;

    public ScrollView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Class<Hack> hack = Hack.class;
    }

    public ScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        Class<Hack> hack = Hack.class;
    }

    public ScrollView2(Context context) {
        super(context);
        Class<Hack> hack = Hack.class;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The listener runs after the superclass has handled the change and receives only the new
        // y, not x or the previous values, e.g. scrolling from 120 to 150 delivers 150.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollYChanged(y);
        }
    }
}
