/*
 * Pull-to-refresh list view that styles its header at construction, shows a "last refreshed" time,
 * switches empty-state views held in one shared container, and runs a load-more footer through
 * states. The constructors call init, which reads four styled attributes, sets arrows, labels and
 * text, adds the footer to the list and installs the empty container. A refresh finishes either at
 * once or through a posted RefreshCompleteListTask that calls back into superSetRefreshComplete.
 * Load-more starts when scrolling stops with the footer near the bottom, or when setLoadMore is
 * called. The footer moves to INDICATED and returns to ENABLED or ENDED when a completion method
 * is called.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ToastUtils;
import cn.com.zenvinia.library.widgets.pictureflow.PullToRefreshGestureListView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.ViewStyleables;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.util.Calendar;

public class HPullToRefreshGestureListView extends PullToRefreshGestureListView {


    /**
     * Where a load-more came from: setLoadMore stores it in loadEventSource, and
     * setLoadMoreComplete checks it and then clears it.
     */
    public enum EventSource {
        AUTO,
        MANUAL
    }

    /**
     * Asked by setLoadMore once the footer accepts INDICATED; while null, loading is allowed.
     */
    private LoadMoreCondition onLoadMoreListener;

    /**
     * Each flag says whether its empty view is kept in emptyContainer; updateEmptyView attaches
     * the container while either flag is true.
     */
    private boolean defaultEmptyViewEnabled;
    private boolean noDataEmptyViewEnabled;

    /**
     * Copied from getShowViewWhilePull in init; while false, no date labels are loaded and the
     * last-update text is never set.
     */
    private boolean lastUpdateEnabled;

    private boolean loadMoreEnabled;
    /**
     * Set by setHasMoreInitially and never cleared here, so only its first effective call changes
     * the footer.
     */
    private boolean hasMoreInitialized = false;
    /**
     * Null while no load-more is in progress.
     */
    private EventSource loadEventSource = null;
    /**
     * When false, onReleaseToRefresh leaves the footer's state alone.
     */
    private boolean refreshNeedLoading = true;

    /**
     * Created in init by wrapping this view; holds the empty views keyed by their class.
     */
    EmptyContainer emptyContainer;
    private LoadMoreFooter footerView;
    private String yearLabel;
    private String monthLabel;
    private String dayLabel;
    private String todayLabel;
    private String lastRefreshLabel;
    /**
     * Zero means no refresh time has been recorded yet; onPullToRefresh and onConfigurationChanged
     * redraw the label only when it is nonzero.
     */
    private long lastUpdateTime;

    /**
     * One Calendar per thread, reused by setLastUpdateText for every format.
     */
    private ThreadLocal<Calendar> calendarHolder = new GestureListCalendarLocal(this);

    public HPullToRefreshGestureListView(Context context) {
        super(context);
        this.init(context, null);
    }

    public HPullToRefreshGestureListView(Context context, Mode mode) {
        super(context, mode);
        this.init(context, null);
    }

    public HPullToRefreshGestureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    /**
     * Step order matters: lastUpdateEnabled must be set before loadDateLabels, and emptyContainer
     * must exist before setDefaultEmptyViewEnabled uses it. Without attributes, all flags default
     * to false and the minimum wait time to 0.
     */
    @SuppressLint("NewApi")
    private void init(Context context, AttributeSet attrs) {

        boolean showViewWhileRefreshing = false;
        boolean showViewWhilePull = false;
        long minWaitTime = 0L;
        boolean showBottomRefreshView = false;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ViewStyleables.HPullToRefreshListView);
            showViewWhileRefreshing = typedArray.getBoolean(0, false);
            showViewWhilePull = typedArray.getBoolean(1, false);
            // An integer attribute widened into the long wait time.
            minWaitTime = typedArray.getInteger(2, 0);
            showBottomRefreshView = typedArray.getBoolean(3, false);
            typedArray.recycle();
        }

        //取消上下滚动的黄影
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            // Over-scroll modes exist only from API level 9, hence the version check.
            this.getRefreshableView().setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        }

        this.setPullAnimationEnabled(true);//上下滚动的箭头是否翻转
        this.setShowIndicator(false);//是否显示滚动位置显示
        this.setPullDividerVisible(true);
        this.setShowViewWhileRefreshing(showViewWhileRefreshing);
        this.setShowViewWhilePull(showViewWhilePull);
        this.setShowBottomRefreshView(showBottomRefreshView);


        Drawable upPullDrawable = getResources().getDrawable(R.drawable.ic_pulltorefresh_arrow_up);
        Drawable downPullDrawable = getResources().getDrawable(R.drawable.ic_pulltorefresh_arrow);
        Drawable loadingDrawable = getResources().getDrawable(R.drawable.icon_loading);


        // The arrows are swapped between modes: pulling down shows the down arrow and release
        // shows the up arrow, and pull-up does the reverse.
        this.setReleaseDrawable(upPullDrawable, Mode.PULL_DOWN_TO_REFRESH);
        this.setPullDrawable(downPullDrawable, Mode.PULL_DOWN_TO_REFRESH);
        this.setReleaseDrawable(downPullDrawable, Mode.PULL_UP_TO_REFRESH);
        this.setPullDrawable(upPullDrawable, Mode.PULL_UP_TO_REFRESH);
        this.setLoadingDrawable(loadingDrawable, Mode.BOTH);

        this.setTextSize((float) getResources().getInteger(R.integer.main_text_size), TextType.MAIN);
        this.setTextColor(R.color.black_gray, TextType.MAIN);
        this.setTextSize((float) getResources().getInteger(R.integer.sub_text_size), TextType.SUB);
        this.setTextColor(R.color.black_gray, TextType.SUB);

        String pullLabel = getResources().getString(R.string.pull_refresh_pull_label);
        String releaseLabel = getResources().getString(R.string.pull_refresh_release_label);
        String refreshingLabel = getResources().getString(R.string.pull_refresh_refreshing_label);
        int updatedLabelColor = getResources().getColor(R.color.black_gray);
        int loadingLabelColor = getResources().getColor(R.color.black_gray);

        // These resolved colors are set after the calls above for the same text types.
        this.setTextColor(updatedLabelColor, TextType.SUB);
        this.setTextColor(loadingLabelColor, TextType.MAIN);
        this.setPullLabel(pullLabel, Mode.PULL_DOWN_TO_REFRESH);
        this.setReleaseLabel(releaseLabel, Mode.PULL_DOWN_TO_REFRESH);
        this.setRefreshingLabel(refreshingLabel, Mode.PULL_DOWN_TO_REFRESH);

        // The last-update line is tied to the show-while-pulling attribute.
        lastUpdateEnabled = getShowViewWhilePull();
        loadDateLabels();

        footerView = new LoadMoreFooter(this, this.getContext());

        this.getRefreshableView().addFooterView(footerView);

        if (this.emptyContainer == null) {
            this.emptyContainer = EmptyContainer.wrap(this);
            // The empty container takes the list's own background, so the empty state matches the
            // list.
            this.emptyContainer.setBackgroundDrawable(this.getRefreshableView().getBackground());
            this.setEmptyView(emptyContainer);
        }

        // defaultEmptyViewEnabled starts false, so this call goes through and stores a
        // DefaultEmptyView before the next line shows it.
        this.setDefaultEmptyViewEnabled(true);
        this.emptyContainer.showView(DefaultEmptyView.class);
        this.setMinWaitTime(minWaitTime);
        // Passes the current header height back in for both pull modes.
        this.setHeaderHeight(this.getHeaderHeight(), PullToRefreshBase.Mode.BOTH);


    }

    /**
     * Called again from onConfigurationChanged so the labels follow resource changes. When the
     * last-update line is disabled, the labels are not loaded.
     */
    private void loadDateLabels() {

        if (lastUpdateEnabled) {
            lastRefreshLabel = getResources().getString(R.string.last_refresh_time);
            yearLabel = getResources().getString(R.string.year);
            monthLabel = getResources().getString(R.string.month);
            dayLabel = getResources().getString(R.string.day);
            todayLabel = getResources().getString(R.string.today);
        }
    }

    /**
     * A time of 0 means now; the time is kept in lastUpdateTime. The text is built by comparing
     * that time with the current date. Same day gives the today label and time, so 9:05 shows as
     * "<today> 9:05". Same year on another day gives month and day, e.g. "3<month>7<day> 14:30".
     * Any other year adds the year first. Calendar.MONTH counts from zero, hence the +1. Minutes
     * are padded to two digits.
     */
    private void setLastUpdateText(long time) {
        if (lastUpdateEnabled) {
            if (time == 0) {
                time = System.currentTimeMillis();
            }
            this.lastUpdateTime = time;

            Calendar calendar = calendarHolder.get();
            StringBuilder builder = new StringBuilder().append(lastRefreshLabel);
            calendar.setTimeInMillis(System.currentTimeMillis());
            int cYear = calendar.get(Calendar.YEAR);
            int cMonth = 0 + calendar.get(Calendar.MONTH) + 1;
            int cDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTimeInMillis(time);
            int tYear = calendar.get(Calendar.YEAR);
            int tMonth = 0 + calendar.get(Calendar.MONTH) + 1;
            int tDay = calendar.get(Calendar.DAY_OF_MONTH);
            int tHour = calendar.get(Calendar.HOUR_OF_DAY);
            int tMinute = calendar.get(Calendar.MINUTE);
            String timeAbs;
            if (cYear == tYear) {
                if (cMonth == tMonth && cDay == tDay) {
                    timeAbs = String.format("%s %d:%02d", todayLabel, tHour, tMinute);
                } else {
                    timeAbs = String.format("%d%s%d%s %d:%02d", tMonth, monthLabel, tDay, dayLabel, tHour, tMinute);
                }
            } else {
                timeAbs = String.format("%d%s%d%s%d%s %d:%02d", tYear, yearLabel, tMonth, monthLabel, tDay, dayLabel, tHour, tMinute);
            }
            builder.append(timeAbs);
            this.setLastUpdatedLabel(builder.toString());
        }
    }

    /**
     * Redraws the label on each pull so the choice between today and a full date stays current;
     * skipped until a time has been recorded.
     */
    @Override
    protected final void onPullToRefresh() {
        super.onPullToRefresh();
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
    }

    @Override
    protected final void onReleaseToRefresh() {
        super.onReleaseToRefresh();

        // setRefreshNeedLoading(false) stops this from moving the footer to GESTURE.
        if (refreshNeedLoading && this.loadMoreEnabled && this.footerView.canSetState(LoadMoreFooter.STATE_GESTURE)) {
            this.footerView.setState(LoadMoreFooter.STATE_GESTURE);
        }
    }

    @Override
    protected final void onRefreshing(boolean doScroll) {
        super.onRefreshing(doScroll);

        // Manage the Date here...
        if (doScroll) {
            // Passing 0 stamps the current time as the last refresh.
            setLastUpdateText(0);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the labels and reformats the stored time with them.
        loadDateLabels();
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
    }

    /**
     * Attaches the container when either empty view is enabled. It detaches the container only
     * when it is the current empty view, so an empty view set from outside is left in place.
     */
    private void updateEmptyView() {
        if (this.defaultEmptyViewEnabled || this.noDataEmptyViewEnabled) {
            if (this.getEmptyView() != this.emptyContainer) {
                this.setEmptyView(this.emptyContainer);
            }
        } else if (this.getEmptyView() == this.emptyContainer) {
            this.setEmptyView(null);
        }
    }

    /**
     * Does nothing when the value is unchanged. Enabling creates a DefaultEmptyView only if none
     * is stored. Disabling stores null under its key.
     */
    public void setDefaultEmptyViewEnabled(boolean enabled) {
        if (this.defaultEmptyViewEnabled != enabled) {
            this.defaultEmptyViewEnabled = enabled;
            if (this.defaultEmptyViewEnabled) {
                if (this.emptyContainer.getView(DefaultEmptyView.class) == null) {
                    this.emptyContainer.putView(DefaultEmptyView.class, new DefaultEmptyView(this.getContext()));
                }
            } else {
                this.emptyContainer.putView(DefaultEmptyView.class, null);
            }

            this.updateEmptyView();
        }
    }

    public DefaultEmptyView getDefaultEmptyView() {
        return this.emptyContainer.getView(DefaultEmptyView.class);
    }

    /**
     * Works like setDefaultEmptyViewEnabled, for the no-data view.
     */
    public void setNoDataEmptyViewEnabled(boolean enabled) {
        if (this.noDataEmptyViewEnabled != enabled) {
            this.noDataEmptyViewEnabled = enabled;
            if (this.noDataEmptyViewEnabled) {
                if (this.emptyContainer.getView(NoDataEmptyView.class) == null) {
                    this.emptyContainer.putView(NoDataEmptyView.class, new NoDataEmptyView(this.getContext()));
                }
            } else {
                this.emptyContainer.putView(NoDataEmptyView.class, null);
            }

            this.updateEmptyView();
        }
    }

    public NoDataEmptyView getNoDataEmptyView() {
        return this.emptyContainer.getView(NoDataEmptyView.class);
    }

    /**
     * A resource id of 0 is ignored, so the current background stays.
     */
    public void setEmptyBackground(int resId) {
        if (resId != 0) {
            this.emptyContainer.setBackgroundResource(resId);
        }

    }

    /**
     * The message goes into the default empty view when that view is visible. Otherwise a
     * non-empty message is shown as a toast, and any exception from showing it is swallowed.
     */
    final void setRefreshedMessage(String message) {
        DefaultEmptyView defaultEmptyView = this.getDefaultEmptyView();
        if (defaultEmptyView != null && defaultEmptyView.getVisibility() == View.VISIBLE) {
            defaultEmptyView.setMessage(message);
        } else if (message != null && message.length() > 0) {
            try {
                ToastUtils.show(getContext(), message);
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Finishes at once only when the network is available and the wait time is negative. Otherwise
     * it posts the completion after the wait time, or after 100 ms when the wait time is negative.
     * For example, a wait of 300 posts after 300 ms, and -1 with no network posts after 100 ms.
     */
    @Override
    public void setRefreshComplete(boolean hasData) {
        long waitTime = this.getWaitTime();
        if (NetworkUtil.isNetworkAvailable() && waitTime < 0) {
            super.setRefreshComplete(hasData);
            this.setRefreshedMessage(null);
            // Also returns the footer to ENABLED when it accepts that state, so a refresh ends any
            // footer activity started in onReleaseToRefresh.
            this.setLoadingComplete(true);
            this.emptyContainer.showView(hasData ? NoDataEmptyView.class : DefaultEmptyView.class);
        } else {
            this.postDelayed(new RefreshCompleteListTask(this, hasData), (long) (waitTime < 0 ? 100 : waitTime));
        }
    }

    /**
     * super.setRefreshComplete, for the posted completion task.
     */
    final void superSetRefreshComplete(boolean success) {
        super.setRefreshComplete(success);
    }

    /**
     * A non-null listener turns load-more on; passing null leaves the enabled state as it is.
     */
    public void setOnLoadMoreListener(LoadMoreCondition onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        if (onLoadMoreListener != null) {
            this.setLoadMoreEnabled(true);
        }
    }

    // Footer states: RESET none, ENABLED has more, ENDED no more.
    public void setLoadMoreEnabled(boolean enabled) {
        // No-op when unchanged. Enabling shows ENABLED and disabling hides the footer with RESET.
        if (this.loadMoreEnabled != enabled) {
            this.loadMoreEnabled = enabled;
            if (this.loadMoreEnabled) {
                this.footerView.setState(LoadMoreFooter.STATE_ENABLED);
            } else {
                this.footerView.setState(LoadMoreFooter.STATE_RESET);
            }
        }
    }

    // hasData只初始化一次
    public void setHasMoreInitially(boolean hasData) {
        // Like setHasMore, it passes through RESET before setting ENABLED or ENDED. It has no
        // effect while load-more is disabled, and that earlier call does not count as the first.
        if (this.loadMoreEnabled && !this.hasMoreInitialized) {
            this.footerView.setState(LoadMoreFooter.STATE_RESET);
            this.footerView.setState(hasData ? LoadMoreFooter.STATE_ENABLED : LoadMoreFooter.STATE_ENDED);
            this.hasMoreInitialized = true;
        }
    }

    // 能设置
    public void setHasMore(boolean hasData) {
        if (this.loadMoreEnabled) {
            this.footerView.setState(LoadMoreFooter.STATE_RESET);
            this.footerView.setState(hasData ? LoadMoreFooter.STATE_ENABLED : LoadMoreFooter.STATE_ENDED);
        }
    }

    /**
     * Hides only the footer's inner layout; the footer stays attached to the list.
     */
    public void setHasMoreVisible(boolean visible) {
        if (this.loadMoreEnabled) {
            this.footerView.footerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected final void onScrollStateChanged(int state) {
        if (this.loadMoreEnabled) {
            ListView lv = getRefreshableView();
            if (lv != null) {
                switch (state) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        View lastChild = null;
                        View lastSecondChild = null;
                        for (int i = lv.getChildCount() - 1; i >= 0; i--) {
                            View item = lv.getChildAt(i);
                            if (item != null && item.getVisibility() == View.VISIBLE && item.getHeight() > 0) {
                                lastChild = item;
                                break;
                            }
                        }
                        if (lastChild == this.footerView) {
                            this.setLoadMore(EventSource.AUTO);
                        } else {
                            for (int i = lv.getChildCount() - 2; i >= 0; i--) {
                                View item = lv.getChildAt(i);
                                if (item != null && item.getVisibility() == View.VISIBLE && item.getHeight() > 0) {
                                    lastSecondChild = item;
                                    break;
                                }
                            }
                            if (lastSecondChild == this.footerView) {
                                this.setLoadMore(EventSource.AUTO);
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Moves the footer to INDICATED only if it accepts that state. A null listener counts as
     * allowing the load. The source is kept so that completion can tell a manual load from an auto
     * load.
     */
    final void setLoadMore(EventSource source) {
        // The listener is asked only after the footer accepts INDICATED.
        if (this.loadMoreEnabled) {
            if (this.footerView.canSetState(LoadMoreFooter.STATE_INDICATED)) {
                boolean canLoadMore = this.onLoadMoreListener != null ? this.onLoadMoreListener.canLoadMore() : true;
                if (canLoadMore) {
                    loadEventSource = source;
                    this.footerView.setState(LoadMoreFooter.STATE_INDICATED);
                }
            }
        }
    }

    public void setRefreshNeedLoading(boolean refreshNeedLoading) {
        this.refreshNeedLoading = refreshNeedLoading;
    }

    /**
     * If the footer rejects the target state, nothing changes, including the stored source.
     */
    public void setLoadMoreComplete(boolean more) {
        if (this.loadMoreEnabled) {
            int state = more ? LoadMoreFooter.STATE_ENABLED : LoadMoreFooter.STATE_ENDED;
            if (this.footerView.canSetState(state)) {
                this.footerView.setState(state);
                if (loadEventSource == EventSource.MANUAL) {
                    this.setLoadMoreMessage(null);
                }
                loadEventSource = null;
            }
        }
    }

    /**
     * Like setLoadMoreComplete, but it leaves loadEventSource unchanged; called from
     * setRefreshComplete.
     */
    final void setLoadingComplete(boolean more) {
        if (this.loadMoreEnabled) {
            int state = more ? LoadMoreFooter.STATE_ENABLED : LoadMoreFooter.STATE_ENDED;
            if (this.footerView.canSetState(state)) {
                this.footerView.setState(state);
            }
        }
    }

    public void setLoadMoreTextLoad(String text) {
        // These setters write straight into the footer's text fields.
        this.footerView.loadMoreText = text;
    }

    public void setLoadMoreTextLoading(String text) {
        this.footerView.loadingMoreText = text;
    }

    public void setLoadMoreTextNoMore(String text) {
        this.footerView.noMoreDataText = text;
    }

    private void setLoadMoreMessage(String message) {
        // Shows a toast only for a non-empty message when a context is available.
        if (message != null && message.length() > 0 && this.getContext() != null) {
            ToastUtils.show(getContext(), message);
        }
    }
}
