/*
 * Scroll-view counterpart of the list that reads the same HPullToRefreshListView attributes and
 * delays refresh completion in the same way, but has no footer or empty view. Completion goes
 * through setRefreshCompleteWithWait, which either finishes at once or posts a
 * ScrollLoadCompleteTask.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.mlsz.R;

import com.handmark.pulltorefresh.PullToRefreshBase;
import com.handmark.pulltorefresh.PullToRefreshScrollView;

public class HPullToRefreshScrollView extends PullToRefreshScrollView {

	public HPullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		{
			boolean showViewWhileRefreshing = false;	// 界面加载中是否显示列表
			boolean showViewWhilePull = false;			// 下拉刷新时是否显示列表
			long minWaitTime = 0;						// 最短加载等待时间
			boolean showBottomRefreshView = false;		// 界面底部是否允许显示下拉刷新View
			{
				if (attrs != null) {
					// Reuses the list's styleable, so indices 0 to 3 mean the same four settings
					// as in HPullToRefreshListView.
					TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HPullToRefreshListView);
					showViewWhileRefreshing = a.getBoolean(0, false);
					showViewWhilePull = a.getBoolean(1, false);
					minWaitTime = a.getInteger(2, 0);
					showBottomRefreshView = a.getBoolean(3, false);
					a.recycle();
				}
			}
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
			}
			setPullAnimationEnabled(true);
			setPullDividerVisible(true);
			
			setShowViewWhilePull(showViewWhilePull);					// 下拉刷新时是否显示列表项
			setShowViewWhileRefreshing(showViewWhileRefreshing);		// 界面加载中是否显示列表项
			setShowBottomRefreshView(showBottomRefreshView);
			setMinWaitTime(minWaitTime);								// 【最短加载等待时间】
		}
		setHeaderHeight(getHeaderHeight(), PullToRefreshBase.Mode.BOTH);
	}
	
	
	// //////////////////////////////////// 加载控制
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setRefreshComplete(boolean success) {
		setRefreshCompleteWithWait(success);
	}
	
	public final void setRefreshCompleteWithWait(boolean success) {
		long waitTime = getWaitTime(); 	// 若不为负数则按该时间延迟
		// Completion is immediate only with a network and a negative wait; otherwise it is posted
		// after waitTime ms, or after 100 ms when the wait is negative.
		if (NetworkUtil.isNetworkAvailable() && waitTime < 0) {
			// 立即完成刷新
			super.setRefreshComplete(success);
		} else {
			postDelayed(new ScrollLoadCompleteTask(this, success), waitTime < 0 ? 100 : waitTime);
		}
	}

	/**
	 * super.setRefreshComplete, for the posted completion task.
	 */
	final void superSetRefreshComplete(boolean success) {
		// The posted task calls this to reach the base completion without going back through the
		// overriding setRefreshComplete.
		super.setRefreshComplete(success);
	}

}
