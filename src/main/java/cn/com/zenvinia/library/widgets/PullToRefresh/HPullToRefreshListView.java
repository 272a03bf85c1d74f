/*
 * Extends the pull-to-refresh list with a styled header, a last-refresh time label, a swappable
 * empty view and a footer that loads more rows when it scrolls into view. Every constructor runs
 * init, which reads four styled attributes and sets the header icons, text and labels. It then
 * adds the footer and the empty container, so both exist before any public method uses them. A
 * refresh ends through setRefreshCompleteWithWait, which either finishes at once or posts a
 * ListLoadCompleteTask, then updates the footer and picks the empty view. Load-more moves through
 * the footer's states: an idle scroll with the footer showing calls setLoadMore, and callers
 * report the result with setLoadMoreComplete or setHasMore.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ToastUtils;
import cn.com.zenvinia.mlsz.R;

import com.handmark.pulltorefresh.PullToRefreshBase;
import com.handmark.pulltorefresh.PullToRefreshListView;

import java.util.Calendar;

public class HPullToRefreshListView extends PullToRefreshListView {

	/**
	 * Gives one Calendar per thread; ThreadLocal.get returns the same instance on each call from
	 * that thread, so setLastUpdateText must read values from it before resetting it.
	 */
	private ThreadLocal<Calendar> calendarHolder = new ListCalendarHolder(this);

	public HPullToRefreshListView(Context context) {
		super(context);
		init(context, null);
	}

	public HPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public HPullToRefreshListView(Context context, PullToRefreshBase.Mode mode) {
		super(context, mode);
		init(context, null);
	}

	// 初始化列表
	@SuppressLint("NewApi")
	private void init(Context context, AttributeSet attrs) {
		// Defaults used when no attributes are given, as with the two constructors that pass null.
		boolean showViewWhileRefreshing = false;	// 界面加载中是否显示列表
		boolean showViewWhilePull = false;			// 下拉刷新时是否显示列表
		long minWaitTime = 0;						// 最短加载等待时间
		boolean showBottomRefreshView = false;		// 界面底部是否允许显示下拉刷新View
		if (attrs != null) {
			// Values are read by index 0 to 3 of the HPullToRefreshListView styleable; the int
			// from getInteger is widened into the long minWaitTime.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HPullToRefreshListView);
			showViewWhileRefreshing = a.getBoolean(0, false);
			showViewWhilePull = a.getBoolean(1, false);
			minWaitTime = a.getInteger(2, 0);
			showBottomRefreshView = a.getBoolean(3, false);
			// The TypedArray is recycled only after every value has been copied into the locals
			// above.
			a.recycle();
		}
		
		// setOverScrollMode exists only from API 9, so older devices skip it; on newer ones the
		// inner list itself never over-scrolls.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		setPullAnimationEnabled(true);
		setShowIndicator(false);
		setPullDividerVisible(true);
		
		setShowViewWhileRefreshing(showViewWhileRefreshing);		// 界面加载中是否显示列表项
		setShowViewWhilePull(showViewWhilePull);					// 下拉刷新时是否显示列表项
		setShowBottomRefreshView(showBottomRefreshView);
		
		{
			// 下拉刷新项 icon
			Drawable releaseToPullDrawable = getResources().getDrawable(R.drawable.ic_pulltorefresh_arrow_up);
			Drawable pullToRefreshDrawable = getResources().getDrawable(R.drawable.ic_pulltorefresh_arrow);
			Drawable loadingDrawable = getResources().getDrawable(R.drawable.icon_loading);
			// Pull-up mode reverses the pull-down icons: its release icon is the plain arrow and
			// its pull icon is the up arrow.
			setReleaseDrawable(releaseToPullDrawable, PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
			setPullDrawable(pullToRefreshDrawable, PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
			setReleaseDrawable(pullToRefreshDrawable, PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
			setPullDrawable(releaseToPullDrawable, PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
			setLoadingDrawable(loadingDrawable, PullToRefreshBase.Mode.BOTH);
		}
		
		{
			// 下拉刷新项 字体
			setTextSize((float) getResources().getInteger(R.integer.main_text_size), PullToRefreshBase.TextType.MAIN);
			setTextColor(R.color.black_gray, PullToRefreshBase.TextType.MAIN);
			setTextSize((float) getResources().getInteger(R.integer.sub_text_size), PullToRefreshBase.TextType.SUB);
			setTextColor(R.color.black_gray, PullToRefreshBase.TextType.SUB);
		}
		
		{
			// 下拉刷新项 标签文本
			String pullLabel = getResources().getString(R.string.pull_refresh_pull_label);
			String releaseLabel = getResources().getString(R.string.pull_refresh_release_label);
			String refreshingLabel = getResources().getString(R.string.pull_refresh_refreshing_label);
			setTextColor(getResources().getColor(R.color.black_gray), PullToRefreshBase.TextType.SUB);
			setTextColor(getResources().getColor(R.color.black_gray), PullToRefreshBase.TextType.MAIN);
			setPullLabel(pullLabel, PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
			setReleaseLabel(releaseLabel, PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
			setRefreshingLabel(refreshingLabel, PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		}
		
		// Date labels follow showViewWhilePull, and the flag must be set before loadLabels, which
		// loads strings only when it is on.
		dateLabelEnabled = getShowViewWhilePull();
		loadLabels();
		
		// 加载更多页脚
		footerView = new ListLoadMoreFooter(this, getContext());
		// The footer is created here, before any load-more method runs, because those methods
		// dereference footerView.
		getRefreshableView().addFooterView(footerView);
		
		// 空视图
		if (emptyContainer == null) {
			// The container takes the list's background so the empty state matches the list behind
			// it.
			emptyContainer = EmptyContainer.wrap(this);
			emptyContainer.setBackgroundDrawable(getRefreshableView().getBackground());
			setEmptyView(emptyContainer);
		}
		// defaultEmptyEnabled starts false, so this call is a real toggle that creates the
		// DefaultEmptyView and attaches the container; it needs emptyContainer to be set above.
		setDefaultEmptyViewEnabled(true);
		emptyContainer.showView(DefaultEmptyView.class);
		
		setMinWaitTime(minWaitTime);								// 【最短加载等待时间】
		setHeaderHeight(getHeaderHeight(), PullToRefreshBase.Mode.BOTH);
	}

		// //////////////////////////////////// 下拉刷新
	
	private String lastRefreshLabel;		// 下拉刷新项：最后刷新时间提示前缀
	private String yearLabel;				// 下拉刷新项：年提示
	private String monthLabel;				// 下拉刷新项：月提示
	private String dayLabel;				// 下拉刷新项：日提示
	private String todayLabel;				// 下拉刷新项：今日提示
	
	private boolean dateLabelEnabled;		// 下拉刷新项：是否允许日期提示
	/**
	 * A value of 0 means no refresh time has been recorded, and onPullToRefresh and
	 * onConfigurationChanged then skip the redraw.
	 */
	private long lastUpdateTime;			// 下拉刷新项：当前刷新项的最后刷新时间
	
	// 加载提示
	private void loadLabels() {
		// With date labels off, these fields stay null; setLastUpdateText checks the same flag
		// before it uses them.
		if (dateLabelEnabled) {
			this.lastRefreshLabel = getResources().getString(R.string.last_refresh_time);
			this.yearLabel = getResources().getString(R.string.year);
			this.monthLabel = getResources().getString(R.string.month);
			this.dayLabel = getResources().getString(R.string.day);
			this.todayLabel = getResources().getString(R.string.today);
		}
	}
	
	// 显示时间标签
	private void setLastUpdateText(long lastUpdateTime) {
		// A value of 0 stands for now: onRefreshing passes 0 to stamp the current time, and the
		// stamp is kept for later redraws.
		if (dateLabelEnabled) {
			if (lastUpdateTime == 0L) {
				lastUpdateTime = System.currentTimeMillis();
			}
			this.lastUpdateTime = lastUpdateTime;
			StringBuilder sb = new StringBuilder();
			sb.append(lastRefreshLabel);
			
			// 格式 yyyy年MM月dd日 HH:mm
			// 本年时：MM月dd日 HH:mm ； 本日时：[今日] ...
			
			// 获得当前时间的日历对象
			Calendar currentCalendar = calendarHolder.get();
			// The current date parts are copied into ints before the same Calendar is reset to
			// lastUpdateTime below.
			currentCalendar.setTimeInMillis(System.currentTimeMillis());
			int currentYear = currentCalendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
			int currentMonth = currentCalendar.get(Calendar.MONTH) + 1 + 0;
			int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
			
			// 获得最后刷新时间的日历对象
			Calendar updateCalendar = calendarHolder.get();
			updateCalendar.setTimeInMillis(lastUpdateTime); 
			int updateYear = updateCalendar.get(Calendar.YEAR);
			int updateMonth = updateCalendar.get(Calendar.MONTH) + 1 + 0;
			int updateDay = updateCalendar.get(Calendar.DAY_OF_MONTH);
			int updateHour = updateCalendar.get(Calendar.HOUR_OF_DAY);
			int updateMinute = updateCalendar.get(Calendar.MINUTE);
			
			String updateTime;
			// Today means the same year, month and day; in that case only todayLabel and the time
			// show, e.g. todayLabel then 9:05.
			if (currentYear == updateYear) {
				// 本年
				if (currentMonth == updateMonth && currentDay == updateDay) {
					// 本日
					updateTime = String.format("%s %d:%02d", todayLabel, updateHour, updateMinute);
				} else {
					// Example: an update on 3 July at 9:05 in the current year formats as 7,
					// monthLabel, 3, dayLabel, then 9:05; %02d pads the minutes, but hours are not
					// padded.
					updateTime = String.format("%d%s%d%s %d:%02d", updateMonth, monthLabel, updateDay, dayLabel, updateHour, updateMinute);
				}
			} else {
				// 非本年
				updateTime = String.format("%d%s%d%s%d%s %d:%02d", updateYear, yearLabel, updateMonth, monthLabel, updateDay, dayLabel, updateHour, updateMinute);
			}
			sb.append(updateTime);
			
			setLastUpdatedLabel(sb.toString());
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void onPullToRefresh() {
		super.onPullToRefresh();
		// Redraws the label from the stored time so its today-or-date form is current during the
		// pull; it is skipped until a refresh has stored a time.
		if (lastUpdateTime != 0) {
			setLastUpdateText(lastUpdateTime);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void onReleaseToRefresh() {
		super.onReleaseToRefresh();
		// The footer goes to LOADING only when refresh-time loading is wanted, load-more is on,
		// and the footer accepts the change.
		if (refreshNeedLoading && loadMoreEnabledFlag && footerView.canSetState(ListLoadMoreFooter.STATE_LOADING)) {
			footerView.setState(ListLoadMoreFooter.STATE_LOADING);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void onRefreshing(boolean lastUpdateTimeEnabled) {
		super.onRefreshing(lastUpdateTimeEnabled);
		// Each refresh that has the time label on stamps the current time, and later pulls show it
		// as the last refresh.
		if (lastUpdateTimeEnabled) {
			setLastUpdateText(0L);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Labels are reloaded because a configuration change can switch the resource strings, and
		// the stored time is then redrawn with them.
		loadLabels();
		if (lastUpdateTime != 0) {
			setLastUpdateText(lastUpdateTime);
		}
	}

	
	// //////////////////////////////////// 列表
	
	private boolean noDataEmptyEnabled;			// 列表项：是否允许显示“暂无数据”
	private boolean defaultEmptyEnabled;		// 列表项：是否允许显示默认空视图
	/**
	 * Holds the empty views under their class keys and shows one of them; it is assigned only in
	 * init.
	 */
	EmptyContainer emptyContainer;
	
	/**
	 * 设置列表项的空视图是否允许显示默认的空视图项，默认为true。
	 * @param defaultEmptyEnabled - 默认的空视图项是否允许显示
	 */
	public void setDefaultEmptyViewEnabled(boolean defaultEmptyEnabled) {
		// Acts only on a real change: enabling reuses an existing DefaultEmptyView, disabling
		// removes it by putting null, and updateEmptyView then attaches or detaches the container.
		if (this.defaultEmptyEnabled != defaultEmptyEnabled) {
			this.defaultEmptyEnabled = defaultEmptyEnabled;
			if (defaultEmptyEnabled) {
				if (emptyContainer.getView(DefaultEmptyView.class) == null) {
					emptyContainer.putView(DefaultEmptyView.class, new DefaultEmptyView(getContext()));
				}
			} else {
				emptyContainer.putView(DefaultEmptyView.class, null);
			}
			updateEmptyView();
		}
	}
	
	/**
	 * 设置列表项的空项是否允许显示“暂无数据”，默认为false。
	 * @param noDataEmptyEnabled - 是否允许显示“暂无数据”
	 */
	public void setNoDataEmptyViewEnabled(boolean noDataEmptyEnabled) {
		// Follows the same toggle pattern for the NoDataEmptyView key.
		if (this.noDataEmptyEnabled != noDataEmptyEnabled) {
			this.noDataEmptyEnabled = noDataEmptyEnabled;
			if (noDataEmptyEnabled) {
				if (emptyContainer.getView(NoDataEmptyView.class) == null) {
					emptyContainer.putView(NoDataEmptyView.class, new NoDataEmptyView(getContext()));
				}
			} else {
				emptyContainer.putView(NoDataEmptyView.class, null);
			}
			updateEmptyView();
		}
	}
	
	private void updateEmptyView() {
		// The container stays attached while either empty view is enabled and is detached when
		// both are off; the identity checks skip setEmptyView when it already holds the right
		// value.
		if (defaultEmptyEnabled || noDataEmptyEnabled) {
			if (getEmptyView() != emptyContainer) {
				setEmptyView(emptyContainer);
			}
		} else {
			if (getEmptyView() == emptyContainer) {
				setEmptyView(null);
			}
		}
	}
	
	/**
	 * 获得列表项的默认空视图项
	 * @return DefaultEmptyView
	 */
	public DefaultEmptyView getDefaultEmptyView() {
		return emptyContainer.getView(DefaultEmptyView.class);
	}
	
	/**
	 * 获得列表项的默认空视图项“暂无数据”
	 * @return NoDataEmptyView
	 */
	public NoDataEmptyView getNoDataEmptyView() {
		return emptyContainer.getView(NoDataEmptyView.class);
	}
	
	/**
	 * 设置空视图项的背景图资源
	 * @param resId - 资源ID
	 */
	public void setEmptyBackground(int resId) {
		// 0 is not a resource id, so passing it keeps the current background.
		if (resId != 0) {
			emptyContainer.setBackgroundResource(resId);
		}
	}
	
	/**
	 * 设置加载完毕后的返回信息
	 * @param message - 返回信息
	 */
	final void setRefreshedMessage(String message) {
		DefaultEmptyView defaultEmptyView = getDefaultEmptyView();
		// A message goes into the DefaultEmptyView while it is visible; otherwise a non-empty
		// message is shown as a toast, and any exception from the toast is ignored.
		if (defaultEmptyView != null && defaultEmptyView.getVisibility() == View.VISIBLE) {
			defaultEmptyView.setMessage(message);
		} else if (message != null && message.length() > 0) {
			try {
				ToastUtils.show(getContext(), message);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setRefreshComplete(boolean success) {
		// Plain completion assumes more rows may follow and passes hasMore as true.
		setRefreshCompleteWithWait(success, true);
	}
	
	/**
	 * 显示加载完毕
	 * @param success - 是否加载成功
	 * @param hasMore - 是否有更多
	 */
	public final void setRefreshCompleteWithWait(boolean success, boolean hasMore) {
		long waitTime = getWaitTime(); 	// 若不为负数则按该时间延迟
		// Completion is immediate only with a network and a negative wait; otherwise the task is
		// posted after waitTime ms, or after 100 ms when the wait is negative, e.g. offline with
		// -1 waits 100 ms and a wait of 300 waits 300 ms.
		if (NetworkUtil.isNetworkAvailable() && waitTime < 0) {
			// 立即完成刷新
			super.setRefreshComplete(success);
			setRefreshedMessage(null);
			setLoadingComplete(hasMore);
			// A successful refresh keys the NoDataEmptyView for an empty list, and a failed one
			// the DefaultEmptyView.
			emptyContainer.showView(success ? NoDataEmptyView.class : DefaultEmptyView.class);
		} else {
			postDelayed(new ListLoadCompleteTask(this, success, hasMore), waitTime < 0 ? 100 : waitTime);
		}
	}

	/**
	 * super.setRefreshComplete, for the posted completion task.
	 */
	final void superSetRefreshComplete(boolean success) {
		// The posted task calls this to reach the base completion, because calling
		// setRefreshComplete would go through the override and back into the wait logic.
		super.setRefreshComplete(success);
	}

	
	// //////////////////////////////////// 上拉加载更多 
	
	private ListPullCheck loadMoreListener;	// 上拉加载更多：加载更多监听器
	private boolean refreshNeedLoading = true;		// 上拉加载更多：下拉刷新时是否需要加载更多

	private boolean loadMoreEnabledFlag = false;	// 上拉加载更多：是否允许加载更多
	private boolean hasMoreInitializedFlag = false;	// 上拉加载更多：是否已初始化更多缺省状态
	
	/**
	 * Set by setLoadMore when loading starts, and cleared by setLoadMoreComplete once the footer
	 * accepts the finished state.
	 */
	private HPullToRefreshListView$EventSource loadMoreSource = null;		// 上拉加载更多：加载更多标记来源

	private ListLoadMoreFooter footerView;				// 上拉加载更多：加载更多页脚
	
	public void setOnLoadMoreListener(ListPullCheck loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
		// A non-null listener also switches load-more on, while null leaves the enabled state as
		// it is.
		if (loadMoreListener != null) {
			setLoadMoreEnabled(true);
		}
	}
	
	public void setLoadMoreEnabled(boolean loadMoreEnabled) {
		// The footer changes only on a real toggle: CAN_PULL_NEXT when enabled, RESTET when disabled.
		if (this.loadMoreEnabledFlag != loadMoreEnabled) {
			this.loadMoreEnabledFlag = loadMoreEnabled;
			if (loadMoreEnabled) {
				footerView.setState(ListLoadMoreFooter.STATE_CAN_PULL_NEXT);
			} else {
				footerView.setState(ListLoadMoreFooter.STATE_RESTET);
			}
		}
	}
	
	/**
	 * 设置列表项加载完初始是否有更多，后续刷新需调用 setHasMore 完成设置。
	 * @param hasMore - 是否有更多
	 */
	public void setHasMoreInitially(boolean hasMore) {
		// Only the first call made while load-more is on takes effect, because nothing in this
		// class clears hasMoreInitializedFlag.
		if (loadMoreEnabledFlag && !hasMoreInitializedFlag) {
			// 重置加载更多状态
			footerView.setState(ListLoadMoreFooter.STATE_RESTET);
			// 设置加载更多缺省状态
			footerView.setState(hasMore ? ListLoadMoreFooter.STATE_CAN_PULL_NEXT : ListLoadMoreFooter.STATE_NOT_NEXT);
			hasMoreInitializedFlag = true;
		}
	}
	
	/**
	 * 设置列表项加载完是否有更多。
	 * @param hasMore - 是否有更多数据
	 */
	public void setHasMore(boolean hasMore) {
		if (loadMoreEnabledFlag) {
			// Unlike setLoadMoreComplete, this skips canSetState and always passes through RESTET
			// before CAN_PULL_NEXT or NOT_NEXT.
			footerView.setState(ListLoadMoreFooter.STATE_RESTET);
			footerView.setState(hasMore ? ListLoadMoreFooter.STATE_CAN_PULL_NEXT : ListLoadMoreFooter.STATE_NOT_NEXT);
		}
	}
	
	/**
	 * 设置列表项加载完毕后是否允许显示“有更多项加载”条。
	 * @param visible - 是否显示“有更多项加载”条
	 */
	public void setHasMoreVisible(boolean visible) {
		if (this.loadMoreEnabledFlag) {
			// GONE makes the bar take no space; the call is ignored while load-more is off.
			footerView.footerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void onScrollStateChanged(int scrollState) {
		// Only SCROLL_STATE_IDLE is checked, so no load starts mid-fling or mid-touch.
		View lastView = null;		// 最后一个View
		if (loadMoreEnabledFlag) {
			ListView listView = getRefreshableView();
			if (listView != null) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					
					int childCount = listView.getChildCount();
					
					// 获得列表最后一个可见的View
					for (int i = childCount - 1; i >= 0; i--) {
						View thisView = listView.getChildAt(i);
						// A child counts only if it is visible and has a nonzero height, so the
						// match is a view that actually shows.
						if (thisView != null && thisView.getVisibility() == View.VISIBLE && thisView.getHeight() > 0) {
							lastView = thisView;
							break;
						}
					}
					
					if (lastView == footerView) {
						// 已经滚过了。。。
						setLoadMore(HPullToRefreshListView$EventSource.AUTO);
					} else {
						// 跳过最后一个子View，再尝试获得 lastView
						for (int i = childCount - 2; i >= 0; i--) {
							// The second pass ignores the final child, so the footer also starts
							// loading when it is the last visible view before that child.
							View thisView = listView.getChildAt(i);
							if (thisView != null && thisView.getVisibility() == View.VISIBLE && thisView.getHeight() > 0) {
								lastView = thisView;
								break;
							}
						}
						
						// 若 lastView == footerView 
						if (lastView == footerView) {
							// 已经滚过了。。。
							setLoadMore(HPullToRefreshListView$EventSource.AUTO);
						}
					}
					break;
				case OnScrollListener.SCROLL_STATE_FLING:
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					break;
				}
			}
		}
	}
	
	/**
	 * 设置开始载入列表
	 */
	final void setLoadMore(HPullToRefreshListView$EventSource source) {
		// canSetState(MORELOADING) stops a second load from starting while one is pending. A listener may
		// veto the load, and a null listener allows it.
		if (loadMoreEnabledFlag && footerView.canSetState(ListLoadMoreFooter.STATE_MORELOADING)) {
			// 应用加载监听进行控制
			boolean canLoadMore = true;
			if (loadMoreListener != null) {
				canLoadMore = loadMoreListener.isListReady(this);
			}
			if (canLoadMore) {
				// The source is recorded only when loading really starts, so setLoadMoreComplete
				// can read it.
				loadMoreSource = source;
				footerView.setState(ListLoadMoreFooter.STATE_MORELOADING);
			}
		}
	}
	
	/**
	 * 设置下拉刷新时是否需要加载更多，默认为 true 。
	 * @param refreshNeedLoading - 下拉刷新时是否需要加载更多
	 */
	public void setRefreshNeedLoading(boolean refreshNeedLoading) {
		this.refreshNeedLoading = refreshNeedLoading;
	}
	
	/**
	 * 设置列表加载完毕
	 */
	public void setLoadMoreComplete(boolean hasMore) {
		if (loadMoreEnabledFlag) {
			int state = hasMore ? ListLoadMoreFooter.STATE_CAN_PULL_NEXT : ListLoadMoreFooter.STATE_NOT_NEXT;
			// The footer decides whether the finished state is allowed; if it refuses, nothing
			// changes and loadMoreSource stays set.
			if (footerView.canSetState(state)) {
				footerView.setState(state);
				if (loadMoreSource == HPullToRefreshListView$EventSource.MANUAL) {
					setLoadMoreMessage(null);
				}
				loadMoreSource = null;
			}
		}
	}
	
	/**
	 * Makes the same footer change as setLoadMoreComplete but leaves loadMoreSource alone;
	 * setRefreshCompleteWithWait uses it to set more or no-more after a refresh.
	 */
	final void setLoadingComplete(boolean hasMore) {
		if (loadMoreEnabledFlag) {
			int state = hasMore ? ListLoadMoreFooter.STATE_CAN_PULL_NEXT : ListLoadMoreFooter.STATE_NOT_NEXT;
			if (footerView.canSetState(state)) {
				footerView.setState(state);
			}
		}
	}
	
	/**
	 * 设置加载更多的文本内容“正在加载更多”/“点击加载更多”
	 * @param text - 字符串
	 */
	public void setLoadMoreTextLoad(String text) {
		// Writes the footer field directly, with no setState call here.
		footerView.loadMoreText = text;
	}
	
	/**
	 * 设置加载更多的文本内容“正在加载更多”
	 * @param text - 字符串
	 */
	public void setLoadMoreTextLoading(String text) {
		footerView.loadingMoreText = text;
	}
	
	/**
	 * 设置加载更多的文本内容“已无更多数据”
	 * @param text - 字符串
	 */
	public void setLoadMoreTextNoMore(String text) {
		footerView.noDataText = text;
	}
	
	/**
	 * 设置加载更多的消息提示
	 * @param message
	 */
	private void setLoadMoreMessage(String message) {
		// A toast is shown only for a non-empty message when a context is present.
		if (message != null && message.length() > 0 && getContext() != null) {
			ToastUtils.show(getContext(), message);
		}
	}

}
