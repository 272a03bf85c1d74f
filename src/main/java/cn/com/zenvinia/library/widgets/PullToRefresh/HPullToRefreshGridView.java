/*
 * A pull-to-refresh grid that adds four things: a "last refreshed" time label, an empty-view
 * container that switches between a waiting view and a no-data view, a "load more" footer placed
 * in the inner grid's footer list, and delayed refresh completion. The constructor path reads the
 * styled attributes, sets up the header drawables and labels, injects the footer and installs the
 * empty container. After that, scroll-idle events, release-to-refresh and completion calls from
 * outside move the footer between its states. finishRefresh either completes at once or posts a
 * RefreshCompleteGridTask that repeats the same steps later. Most footer state changes are gated
 * by loadMoreEnabled.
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
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ToastUtils;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.ViewStyleables;

import com.handmark.pulltorefresh.PullToRefreshGridView;
import com.handmark.pulltorefresh.internal.GridHeaderLayout;
import com.handmark.pulltorefresh.internal.HeaderAndFootGridView;
import com.handmark.pulltorefresh.internal.HeaderViewGridAdapter;
import com.handmark.pulltorefresh.internal.ViewHolder;

import java.util.Calendar;

/**
 * 包含空视图占位, 刷新检查, 加载检查, 分页加载, 刷新等待, 刷新和加载状态, 及刷新加载后提示的自定义网格视图.
 */
public class HPullToRefreshGridView extends PullToRefreshGridView {
    /** 未设置等待时间时的延迟时间 */
    private static final long MIN_WAIT_TIME = 100L;
    /**
     * 线程拥有的日历实例对象
     */
    private ThreadLocal<Calendar> calendarHolder = new GridCalendarLocal(this);
    /**
     * 存储刷新最后一次更新时间
     */
    private long lastUpdateTime;
    /**
     * 上次刷新时间文本
     */
    private String lastRefreshLabel;
    /**
     * 年文字
     */
    private String yearLabel;
    /**
     * 月文字
     */
    private String monthLabel;
    /**
     * 日文字
     */
    private String dayLabel;
    /**
     * 今天文字
     */
    private String todayLabel;
    /**
     * 是否显示上次刷新时间
     */
    private boolean showLastUpdateTime;
    // ----------------------------------------------------------
    // 加载更多相关属性
    // ----------------------------------------------------------
    /**
     * 加载更多的页脚
     */
    private GridLoadMoreFooter loadMoreFooter;
    /**
     * 加载更多监听器
     */
    private GridPullCheck loadMoreListener;
    /**
     * Stays false until setLoadMoreEnabled(true), or setOnLoadMoreListener with a non-null
     * listener, turns it on; while false, scroll, release and completion calls leave the footer
     * untouched.
     */
    private boolean loadMoreEnabled = false;
    /**
     * Guard for setHasMoreInitially. Nothing in this class resets it, so that method applies at
     * most once per instance.
     */
    private boolean hasMoreInitially = false;

    /**
     * Records what started the current load in setLoadMore. setLoadMoreComplete clears it only
     * when the footer accepts the new state.
     */
    private EventSource loadMoreSource = null;

    /**
     * Created during initView before setDefaultEmptyViewEnabled runs; the enable/disable methods
     * and finishRefresh dereference it without a null check.
     */
    EmptyContainer emptyContainer;
    /**
     * Either this flag or noDataEmptyViewEnabled being true keeps emptyContainer attached as the
     * grid's empty view (see updateEmptyView).
     */
    private boolean defaultEmptyViewEnabled;
    private boolean noDataEmptyViewEnabled;
    /**
     * Defaults to true; it is read only in onReleaseToRefresh, where it decides whether releasing
     * also puts the footer into LOADING.
     */
    private boolean refreshNeedLoading = true;

    public HPullToRefreshGridView(Context context) {
        super(context);
        initView(context, null);
    }

    public HPullToRefreshGridView(Context context, Mode mode) {
        super(context, mode);
        initView(context, null);
    }

    public HPullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    @SuppressWarnings("ResourceType")
    @SuppressLint("NewApi")
    private void initView(Context context, AttributeSet attrs) {
        // Defaults used when the view is built from code with no AttributeSet.
        boolean topShowViewWhileRefreshing = false;
        boolean topShowViewWhilePull = false;
        long minWaitTime = 0;
        boolean hasBottomView = false;
        if (attrs != null) {
            // Attributes are read by position 0 to 3, so the order of entries in this styleable
            // array decides which attribute each index returns.
            TypedArray a = context.obtainStyledAttributes(attrs, ViewStyleables.HPullToRefreshListView);
            topShowViewWhileRefreshing = a.getBoolean(0, false);
            topShowViewWhilePull = a.getBoolean(1, false);
            // The int from getInteger widens to long and is passed to setMinWaitTime near the end
            // of initView.
            minWaitTime = a.getInteger(2, 0);
            hasBottomView = a.getBoolean(3, false);
            a.recycle();
        }
        // setOverScrollMode exists only from API level 9, hence the version check.
        if (Build.VERSION.SDK_INT >= 9) {
            HeaderAndFootGridView gridView = getRefreshableView();
            gridView.setOverScrollMode(OVER_SCROLL_NEVER);
        }
        setPullAnimationEnabled(true);
        setShowIndicator(false);
        setPullDividerVisible(true);
        // 设置是否在刷新时显示View
        setShowViewWhileRefreshing(topShowViewWhileRefreshing);
        setShowViewWhilePull(topShowViewWhilePull);
        setShowBottomRefreshView(hasBottomView);
        Drawable up = getResources().getDrawable(R.drawable.ic_pulltorefresh_arrow_up);
        Drawable down = getResources().getDrawable(R.drawable.ic_pulltorefresh_arrow);
        Drawable loading = getResources().getDrawable(R.drawable.icon_loading);
        setReleaseDrawable(up, Mode.PULL_DOWN_TO_REFRESH);
        setPullDrawable(down, Mode.PULL_DOWN_TO_REFRESH);
        setReleaseDrawable(down, Mode.PULL_UP_TO_REFRESH);
        setPullDrawable(up, Mode.PULL_UP_TO_REFRESH);
        setLoadingDrawable(loading, Mode.BOTH);
        setTextSize((float) getResources().getInteger(R.integer.main_text_size), TextType.MAIN);
        setTextColor(R.color.black_gray, TextType.MAIN);
        setTextSize((float) getResources().getInteger(R.integer.sub_text_size), TextType.SUB);
        setTextColor(R.color.black_gray, TextType.SUB);
        String pullLabelPull = getResources().getString(R.string.pull_refresh_pull_label);
        String pullLabelReleas = getResources().getString(R.string.pull_refresh_release_label);
        String pullLabelRefrash = getResources().getString(R.string.pull_refresh_refreshing_label);
        setTextColor(getResources().getColor(R.color.black_gray), TextType.SUB);
        setTextColor(getResources().getColor(R.color.black_gray), TextType.MAIN);
        // 设置提示
        setPullLabel(pullLabelPull, Mode.PULL_DOWN_TO_REFRESH);
        setReleaseLabel(pullLabelReleas, Mode.PULL_DOWN_TO_REFRESH);
        setRefreshingLabel(pullLabelRefrash, Mode.PULL_DOWN_TO_REFRESH);
        // 显示时间
        showLastUpdateTime = getShowViewWhilePull();
        updateLabels();
        // --------------------------------------------------------------------------------------
        // 加载更多的页脚
        // --------------------------------------------------------------------------------------
        loadMoreFooter = new GridLoadMoreFooter(this, getContext());
        // The footer is added by hand instead of through an addFooter-style call: it is wrapped in
        // a GridHeaderLayout and registered in footerViewInfos. onScrollStateChanged later
        // recognises the footer by that wrapper type.
        HeaderAndFootGridView refreshableView = getRefreshableView();
        View footer = loadMoreFooter;
        ListAdapter adapter = refreshableView.getAdapter();
        // This check has to run before the footer is added. Any adapter other than
        // HeaderViewGridAdapter makes construction throw.
        if (adapter != null && !(adapter instanceof HeaderViewGridAdapter)) {
            throw new IllegalStateException("Cannot add header view to grid -- setAdapter has already been called.");
        }
        ViewGroup.LayoutParams layoutParams = footer.getLayoutParams();
        ViewHolder viewInfo = new ViewHolder((byte) 0);
        FrameLayout layout = new GridHeaderLayout(refreshableView, refreshableView.getContext());
        // The footer's width and height are copied only when it already has layout params. They go
        // to the footer as FrameLayout params and to the wrapper as AbsListView params, because
        // the wrapper becomes a grid child.
        if (layoutParams != null) {
            footer.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));
            layout.setLayoutParams(new AbsListView.LayoutParams(layoutParams.width, layoutParams.height));
        }
        layout.addView(footer);
        viewInfo.view = footer;
        viewInfo.parent = layout;
        viewInfo.tag = null;
        viewInfo.selected = true;
        refreshableView.footerViewInfos.add(viewInfo);
        // An already-installed HeaderViewGridAdapter is told its data changed so the new footer
        // row is picked up; the earlier check guarantees this cast succeeds.
        if (adapter != null) {
            // 通知适配器头部视图已变化
            ((HeaderViewGridAdapter) adapter).dataSetObservable.notifyChanged();
        }
        // The container takes the grid's current background so the empty state does not show a
        // different backdrop.
        if (emptyContainer == null) {
            emptyContainer = EmptyContainer.wrap(this);
            emptyContainer.setBackgroundDrawable(getRefreshableView().getBackground());
            setEmptyView(emptyContainer);
        }
        // The flag starts false, so this call really toggles it, creating and storing the
        // DefaultEmptyView that showView needs on the next line.
        setDefaultEmptyViewEnabled(true);
        emptyContainer.showView(DefaultEmptyView.class); // 初始显示默认等待视图
        setMinWaitTime(minWaitTime);
        setHeaderHeight(getHeaderHeight(), Mode.BOTH);
    }

    /**
     * Called again from onConfigurationChanged so the labels are reloaded from resources after a
     * configuration change.
     */
    private void updateLabels() {
        if (showLastUpdateTime) {
            lastRefreshLabel = getResources().getString(R.string.last_refresh_time);
            yearLabel = getResources().getString(R.string.year);
            monthLabel = getResources().getString(R.string.month);
            dayLabel = getResources().getString(R.string.day);
            todayLabel = getResources().getString(R.string.today);
        }
    }

    /**
     * A time of 0 means "now". The result is stored in lastUpdateTime so later pulls and
     * configuration changes can re-render it. A time earlier today at 9:05 renders as todayLabel
     * plus " 9:05". Another day of the same year renders as month, monthLabel, day, dayLabel and
     * the time. A different year puts year and yearLabel first. Minutes are zero-padded; hours are
     * not.
     */
    private void setLastUpdateText(long time) {
        if (showLastUpdateTime) {
            if (time == 0) {
                time = System.currentTimeMillis();
            }
            lastUpdateTime = time;
            StringBuilder str = new StringBuilder();
            str.append(lastRefreshLabel);
            int year1, month1, day1;
            int year2, month2, day2, hour2, minute2;
            // The calendar comes from a ThreadLocal and is reused, first for the current time and
            // then for the stored time, so read order matters.
            Calendar calendar = calendarHolder.get();
            calendar.setTimeInMillis(System.currentTimeMillis());
            year1 = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
            month1 = 0 + calendar.get(Calendar.MONTH) + 1;
            day1 = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTimeInMillis(time);
            year2 = calendar.get(Calendar.YEAR);
            month2 = 0 + calendar.get(Calendar.MONTH) + 1;
            day2 = calendar.get(Calendar.DAY_OF_MONTH);
            hour2 = calendar.get(Calendar.HOUR_OF_DAY);
            minute2 = calendar.get(Calendar.MINUTE);
            if (year1 == year2) {
                // In the same year, a matching month but different day still takes the month/day
                // form; only an exact month-and-day match counts as today.
                if (!(month1 == month2 && day1 == day2)) {
                    str.append(String.format("%d%s%d%s %d:%02d", month2, monthLabel, day2, dayLabel, hour2, minute2));
                } else {
                    str.append(String.format("%s %d:%02d", todayLabel, hour2, minute2));
                }
            } else {
                str.append(String.format("%d%s%d%s%d%s %d:%02d", year2, yearLabel, month2, monthLabel, day2, dayLabel, hour2, minute2));
            }
            setLastUpdatedLabel(str.toString());
        }
    }

    @Override
    protected final void onPullToRefresh() {
        super.onPullToRefresh();
        // Re-renders the stored time during a pull so the "today" versus date wording stays
        // current. It is skipped while no refresh has happened yet (value 0).
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
    }

    @Override
    protected final void onReleaseToRefresh() {
        super.onReleaseToRefresh();
        // Moves the footer to LOADING only when refreshNeedLoading is set and load more is
        // enabled.
        if (refreshNeedLoading && loadMoreEnabled && loadMoreFooter.canSetState(GridLoadMoreFooter.STATE_LOADING)) {
            loadMoreFooter.setState(GridLoadMoreFooter.STATE_LOADING);
        }
    }

    @Override
    protected final void onRefreshing(boolean isTop) {
        super.onRefreshing(isTop);
        if (isTop) {
            setLastUpdateText(0);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLabels();
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
    }

    /**
     * Detaches only when the container is currently the empty view, so an empty view set elsewhere
     * is not cleared when both flags are off.
     */
    private void updateEmptyView() {
        if (defaultEmptyViewEnabled || noDataEmptyViewEnabled) {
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
     * Does nothing if the value is unchanged. Enabling reuses an existing DefaultEmptyView, and
     * disabling stores null for that class in the container.
     */
    public void setDefaultEmptyViewEnabled(boolean defaultEmptyViewEnabled) {
        if (this.defaultEmptyViewEnabled != defaultEmptyViewEnabled) {
            this.defaultEmptyViewEnabled = defaultEmptyViewEnabled;
            if (defaultEmptyViewEnabled) {
                // 创建 DefaultEmptyView
                if (emptyContainer.getView(DefaultEmptyView.class) == null) {
                    emptyContainer.putView(DefaultEmptyView.class, new DefaultEmptyView(getContext()));
                }
            } else {
                // 删除 DefaultEmptyView
                emptyContainer.putView(DefaultEmptyView.class, null);
            }
            updateEmptyView();
        }
    }

    /**
     * Returns null after the default empty view has been disabled.
     */
    public DefaultEmptyView getDefaultEmptyView() {
        return emptyContainer.getView(DefaultEmptyView.class);
    }

    /**
     * Works the same way as setDefaultEmptyViewEnabled, but for the NoDataEmptyView entry.
     */
    public void setNoDataEmptyViewEnabled(boolean noDataEmptyViewEnabled) {
        if (this.noDataEmptyViewEnabled != noDataEmptyViewEnabled) {
            this.noDataEmptyViewEnabled = noDataEmptyViewEnabled;
            if (noDataEmptyViewEnabled) {
                // 创建 NoDataEmptyView
                if (emptyContainer.getView(NoDataEmptyView.class) == null) {
                    emptyContainer.putView(NoDataEmptyView.class, new NoDataEmptyView(getContext()));
                }
            } else {
                // 删除 NoDataEmptyView
                emptyContainer.putView(NoDataEmptyView.class, null);
            }
            updateEmptyView();
        }
    }

    public NoDataEmptyView getNoDataEmptyView() {
        return emptyContainer.getView(NoDataEmptyView.class);
    }

    /**
     * A resource id of 0 is ignored and the background is left as it is.
     */
    public void setEmptyBackground(int resId) {
        if (resId != 0)
            emptyContainer.setBackgroundResource(resId);
    }

    /**
     * If the default empty view is visible, the message goes there, including null. Otherwise only
     * a non-empty message is shown as a toast, and any exception thrown by the toast call is
     * caught and dropped.
     */
    final void setRefreshedMessage(String msg) {
        final DefaultEmptyView emptyView = getDefaultEmptyView();
        if (emptyView != null && emptyView.getVisibility() == VISIBLE) {
            emptyView.setMessage(msg);
        } else if (msg != null && msg.length() > 0) {
            try {
                ToastUtils.show(getContext(), msg);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void setRefreshComplete(boolean success) {
        // Always passes true, so the footer goes to CAN_PULL_NEXT (more data) if the transition is
        // allowed.
        finishRefresh(success, true);
    }

    /**
     * 完成刷新
     *
     * @param success     刷新结果
     * @param loadingDone 是否还有更多数据
     */
    public final void finishRefresh(boolean success, boolean loadingDone) {
        // 刷新等待时间
        long waitTime = getWaitTime();
        // Completion happens at once only when the network is available and the wait time is
        // negative. Otherwise it is posted after waitTime ms, or after MIN_WAIT_TIME (100 ms) when
        // waitTime is negative. For example, no network with waitTime -1 completes after 100 ms,
        // and waitTime 300 completes after 300 ms.
        if (NetworkUtil.isNetworkAvailable() && waitTime < 0) {
            superSetRefreshComplete(success);
            setRefreshedMessage(null);
            setLoadingComplete(loadingDone);
            // A successful refresh switches the container to the no-data view; a failed one goes
            // back to the default view.
            emptyContainer.showView(success ? NoDataEmptyView.class : DefaultEmptyView.class);
        } else {
            postDelayed(new RefreshCompleteGridTask(success, loadingDone), waitTime < 0 ? MIN_WAIT_TIME : waitTime);
        }
    }

    /**
     * Passing null removes the listener but leaves load more in its current enabled state.
     */
    public void setOnLoadMoreListener(GridPullCheck listener) {
        loadMoreListener = listener;
        if (loadMoreListener != null)
            setLoadMoreEnabled(true);
    }

    /**
     * 设置是否允许加载更多
     *
     * @param enabled 加载更多数据
     */
    public void setLoadMoreEnabled(boolean enabled) {
        // Does nothing when the state is unchanged. Enabling sets CAN_PULL_NEXT, and disabling
        // sets RESTET.
        if (loadMoreEnabled != enabled) {
            loadMoreEnabled = enabled;
            if (loadMoreEnabled) {
                loadMoreFooter.setState(GridLoadMoreFooter.STATE_CAN_PULL_NEXT);
            } else {
                loadMoreFooter.setState(GridLoadMoreFooter.STATE_RESTET);
            }
        }
    }

    /**
     * 设置初始是否有更多数据, 只生效一次
     *
     * @param hasMore 是否有更多数据
     */
    public void setHasMoreInitially(boolean hasMore) {
        // Applies only once, and only while load more is enabled. Resetting to RESTET first means
        // CAN_PULL_NEXT (more data) or NOT_NEXT (no more) is set from a fixed starting point.
        if (loadMoreEnabled && !hasMoreInitially) {
            loadMoreFooter.setState(GridLoadMoreFooter.STATE_RESTET);
            loadMoreFooter.setState(hasMore ? GridLoadMoreFooter.STATE_CAN_PULL_NEXT : GridLoadMoreFooter.STATE_NOT_NEXT);
            hasMoreInitially = true;
        }
    }

    /**
     * 设置是否有更多数据
     *
     * @param hasMore 是否有更多数据
     */
    public void setHasMore(boolean hasMore) {
        // Unlike setHasMoreInitially, this runs every time, always starting from RESTET before
        // setting the final state.
        if (loadMoreEnabled) {
            loadMoreFooter.setState(GridLoadMoreFooter.STATE_RESTET);
            loadMoreFooter.setState(hasMore ? GridLoadMoreFooter.STATE_CAN_PULL_NEXT : GridLoadMoreFooter.STATE_NOT_NEXT);
        }
    }

    /**
     * Hides the footer's layout with GONE, so it takes no space; the call is ignored while load
     * more is disabled.
     */
    public void setHasMoreVisible(boolean visible) {
        if (loadMoreEnabled) {
            loadMoreFooter.footerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected final void onScrollStateChanged(int scrollState) {
        if (loadMoreEnabled) {
            final HeaderAndFootGridView lv = getRefreshableView();
            if (lv != null) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 最后一个可见子视图为页脚时自动加载更多
                        int lastVisibleCount = lv.getChildCount() - 1;
                        View last = null;
                        for (int i = lastVisibleCount; i >= 0; i--) {
                            last = lv.getChildAt(i);
                            if (last != null && last.getVisibility() == View.VISIBLE && last.getHeight() > 0) {
                                break;
                            } else {
                                last = null;
                            }
                        }
                        if (last != null && last instanceof GridHeaderLayout) {
                            setLoadMore(EventSource.AUTO);
                        } else {
                            // The second pass starts one child earlier. It differs from the first
                            // only when the first stopped on the final child, and then a footer
                            // wrapper just before that child also starts an automatic load.
                            lastVisibleCount = lv.getChildCount() - 2;

                            last = null;
                            for (int i = lastVisibleCount; i >= 0; i--) {
                                last = lv.getChildAt(i);
                                if (last != null && last.getVisibility() == View.VISIBLE && last.getHeight() > 0) {
                                    break;
                                } else {
                                    last = null;
                                }
                            }
                            if (last != null && last instanceof GridHeaderLayout) {
                                setLoadMore(EventSource.AUTO);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 启用加载更多
     *
     * @param eventSource 事件来源
     */
    final void setLoadMore(EventSource eventSource) {
        // Moves to MORELOADING only if the footer allows it. A listener that returns false vetoes the
        // load. With no listener, the state changes anyway.
        if (loadMoreEnabled && loadMoreFooter.canSetState(GridLoadMoreFooter.STATE_MORELOADING)) {
            if (loadMoreListener == null || loadMoreListener.isReady()) {
                loadMoreSource = eventSource;
                loadMoreFooter.setState(GridLoadMoreFooter.STATE_MORELOADING);
            }
        }
    }

    /**
     * Only onReleaseToRefresh reads this value.
     */
    public void setRefreshNeedLoading(boolean need) {
        this.refreshNeedLoading = need;
    }

    /**
     * 让外部完成加载更多功能
     *
     * @param hasMore 是否有更多数据
     */
    public void setLoadMoreComplete(boolean hasMore) {
        // The source is cleared only if the footer accepts the new state. For a MANUAL load,
        // setLoadMoreMessage is called with null, which shows nothing.
        if (loadMoreEnabled) {
            int loadState = hasMore ? GridLoadMoreFooter.STATE_CAN_PULL_NEXT : GridLoadMoreFooter.STATE_NOT_NEXT;
            if (loadMoreFooter.canSetState(loadState)) {
                loadMoreFooter.setState(loadState);
                // 消息显示
                if (loadMoreSource == EventSource.MANUAL) {
                    setLoadMoreMessage(null);
                }
                loadMoreSource = null;
            }
        }
    }

    /**
     * 设置加载更多完成
     *
     * @param hasMore 是否有更多数据
     */
    final void setLoadingComplete(boolean hasMore) {
        // Same transition as setLoadMoreComplete but leaves loadMoreSource alone. Refresh
        // completion uses this path.
        if (loadMoreEnabled) {
            int loadState = hasMore ? GridLoadMoreFooter.STATE_CAN_PULL_NEXT : GridLoadMoreFooter.STATE_NOT_NEXT;
            if (loadMoreFooter.canSetState(loadState)) {
                loadMoreFooter.setState(loadState);
            }
        }
    }

    /**
     * Writes the text straight into the footer field, whether or not load more is enabled.
     */
    public void setLoadMoreTextLoad(String msg) {
        loadMoreFooter.loadMoreText = msg;
    }

    public void setLoadMoreTextLoading(String msg) {
        loadMoreFooter.loadingMoreText = msg;
    }

    public void setLoadMoreTextNoMore(String msg) {
        loadMoreFooter.noDataText = msg;
    }

    private void setLoadMoreMessage(String msg) {
        if (msg != null && msg.length() > 0 && getContext() != null) {
            ToastUtils.show(getContext(), msg);
        }
    }

    /**
     * Calls the parent implementation directly, because this class's setRefreshComplete goes back
     * into finishRefresh and would post completion again instead of finishing.
     */
    void superSetRefreshComplete(boolean success) {
        super.setRefreshComplete(success);
    }

    /**
     * 刷新完成任务, 目前主要用作刷新延时
     */
    private class RefreshCompleteGridTask implements Runnable {
        /** 刷新成功 */
        private boolean success;
        /** 是否还有更多数据 */
        private boolean loadingDone;

        /**
         * Captures the arguments when the task is posted so the delayed run uses the values from
         * that finishRefresh call.
         */
        public RefreshCompleteGridTask(boolean success, boolean loadingDone) {
            this.success = success;
            this.loadingDone = loadingDone;
        }

        /**
         * Runs on the view's thread through postDelayed and repeats the four steps of the
         * immediate path in finishRefresh, in the same order.
         */
        public void run() {
            superSetRefreshComplete(success);
            setRefreshedMessage(null);
            setLoadingComplete(loadingDone);
            emptyContainer.showView(success ? NoDataEmptyView.class : DefaultEmptyView.class);
        }
    }

    /**
     * 事件来源
     */
    public enum EventSource {
        /** 自动 */
        AUTO,
        /** 手动 */
        MANUAL;
    }

}
