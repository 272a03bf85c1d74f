/*
 * Sizes the order list screen's tab cursor once layout is done: the tab bar's measured width is
 * divided by four, stored as tabWidth on the activity and applied to the cursor.
 * MyOrdersPageChangeListener later reads that tabWidth.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 
 * 订单列表界面：控件测量监听器
 *
 */
final class MyOrdersLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final MyOrdersActivity activity;

    MyOrdersLayoutListener(MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
    	// Unregisters before measuring so this runs a single time; otherwise every later layout
    	// pass would redo it.
    	activity.tabBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        //获取“标签栏宽度”
    	activity.tabBarWidth = activity.tabBar.getWidth();
        //标题滑动块宽度：标签栏宽度 / 4
    	activity.tabWidth = activity.tabBarWidth / 4;
        //获取图片布局器
        FrameLayout.LayoutParams cursor_Params = (FrameLayout.LayoutParams) activity.tabCursor.getLayoutParams();
        //布局器宽度 ：根据标签栏宽度 ：标签栏宽度 / 4
        cursor_Params.width = activity.tabWidth;
        //将布局器布置到图片中去
        activity.tabCursor.setLayoutParams(cursor_Params);
        //设置加载页数：4
        activity.viewPager.setOffscreenPageLimit(4);
    }
}
