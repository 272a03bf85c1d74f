/*
 * A pull-to-refresh swipe list that styles its refresh header, shows a "last refreshed" time
 * label, runs a load-more footer through its states and swaps placeholder views in an
 * EmptyContainer. Each constructor runs initView, which reads the styled attributes, sets up
 * header drawables and labels, adds the footer and installs the empty container. Pull callbacks
 * rebuild the time label, and refresh completion goes through finishRefresh, which either finishes
 * at once or posts a delayed completion task. When scrolling stops with the footer in view,
 * setLoadMore calls the listener and marks the footer as loading. Callers then report the outcome
 * through setLoadMoreComplete or setHasMore.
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
import android.widget.AbsListView;
import android.widget.ListView;

import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ToastUtils;
import cn.com.zenvinia.mlsz.R;

import com.handmark.pulltorefresh.PullToRefreshBase;
import com.handmark.pulltorefresh.PullToRefreshSwipeListView;

import java.util.Calendar;

public class HPullToRefreshSwipeListView extends PullToRefreshSwipeListView {
    private String yearLabel;
    private String monthLabel;
    private String dayLabel;
    private String lastRefreshLabel;
    private String todayLabel;
    /**
     * Time of the last refresh in epoch milliseconds; zero means no refresh yet, and the pull and
     * configuration callbacks skip rebuilding the label in that case.
     */
    private long lastUpdateTime;
    /**
     * Copied from getShowViewWhilePull in initView; while false, loadLabels and setLastUpdateText
     * return at once, so the label strings stay null.
     */
    private boolean lastUpdateTimeEnabled;
    private SwipeListLoadMoreFooter loadMoreFooter;
    EmptyContainer emptyContainer;
    private SwipeListPullCheck loadMoreListener;

    /**
     * One Calendar per thread, reused by setLastUpdateText, which overwrites its time twice on
     * every call.
     */
    private ThreadLocal<Calendar> calendarHolder = new SwipeListCalendarHolder(this);
    private boolean refreshNeedLoading = true; //是否需要调用加载更多或者无更多信息
    /**
     * Starts false, so most footer methods return early until setOnLoadMoreListener gets a
     * non-null listener or setLoadMoreEnabled(true) is called.
     */
    private boolean loadMoreEnabled = false;
    /**
     * Set by setHasMoreInitially so later calls to it do nothing; no code here resets it.
     */
    private boolean hasMoreInitialized = false;
    /**
     * Recorded by setLoadMore and cleared by setLoadMoreComplete once its footer transition is
     * accepted.
     */
    private EventSource lastLoadMoreSource = null;
    /**
     * Both empty-view flags start false; updateEmptyView detaches the container while both are
     * false.
     */
    private boolean defaultEmptyViewEnabled;
    private boolean noDataEmptyViewEnabled;

    public HPullToRefreshSwipeListView(Context context) {
        super(context);
        initView(context, null);
    }

    public HPullToRefreshSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HPullToRefreshSwipeListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        initView(context, null);
    }

    @SuppressLint("NewApi")
    private void initView(Context context, AttributeSet attrs) {
        boolean isShowViewWhileRefreshing = false;
        boolean isShowViewWhilePull = false;
        long minTime = 0;
        boolean setLoadMoreFooter = false;
        // Styled attributes are read by index: 0 show view while refreshing, 1 show view while
        // pulling, 2 minimum wait time, 3 load-more footer. Without attrs, as in the one-argument
        // and Mode constructors, all stay false or zero.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, cn.com.zenvinia.mlsz.R.styleable.HPullToRefreshListView);
            isShowViewWhileRefreshing = a.getBoolean(0, false);
            isShowViewWhilePull = a.getBoolean(1, false);
            minTime = a.getInteger(2, 0);
            setLoadMoreFooter = a.getBoolean(3, false);
            a.recycle();
        }
        // setOverScrollMode exists only from API 9, so the list's own overscroll effect is
        // switched off only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        setPullAnimationEnabled(true);
        setShowIndicator(false);
        // 分割线
        setPullDividerVisible(true);

        setShowViewWhileRefreshing(isShowViewWhileRefreshing);

        setShowViewWhilePull(isShowViewWhilePull);

        setShowBottomRefreshView(setLoadMoreFooter);

        Drawable topPullUpDrawable = getResources().getDrawable(
                R.drawable.ic_pulltorefresh_arrow_up);
        Drawable topPullDownDrawable = getResources().getDrawable(
                R.drawable.ic_pulltorefresh_arrow);
        Drawable enableAutoRefreshDrawable = getResources().getDrawable(
                R.drawable.icon_loading);

        // ---------Set up icon---------
        setReleaseDrawable(topPullUpDrawable, PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        setPullDrawable(topPullDownDrawable, PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

        setReleaseDrawable(topPullDownDrawable, PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        setPullDrawable(topPullUpDrawable, PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        setLoadingDrawable(enableAutoRefreshDrawable, PullToRefreshBase.Mode.BOTH);

        // ---------Set header text style---------
        //字体大小
        setTextSize((float) getResources().getInteger(R.integer.main_text_size), PullToRefreshBase.TextType.MAIN);
        setTextColor(R.color.black_gray, PullToRefreshBase.TextType.MAIN);
        setTextSize((float) getResources().getInteger(R.integer.sub_text_size), PullToRefreshBase.TextType.SUB);
        setTextColor(R.color.black_gray, PullToRefreshBase.TextType.SUB);
        // ---------Set pullLabel---------
        String pullLabel = getResources().getString(R.string.pull_refresh_pull_label);
        String releaseLabel = getResources().getString(R.string.pull_refresh_release_label);
        String refreshingLabel = getResources().getString(R.string.pull_refresh_refreshing_label);
        int textSubColor = getResources().getColor(R.color.black_gray);
        setTextColor(textSubColor, PullToRefreshBase.TextType.SUB);
        int textMainColor = getResources().getColor(R.color.black_gray);
        setTextColor(textMainColor, PullToRefreshBase.TextType.MAIN);

        setPullLabel(pullLabel, PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        setReleaseLabel(releaseLabel, PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        setRefreshingLabel(refreshingLabel, PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

        // Must run before loadLabels, which returns without loading anything while this flag is
        // false.
        lastUpdateTimeEnabled = getShowViewWhilePull();
        loadLabels();
        // set LoadMoreFooter
        loadMoreFooter = new SwipeListLoadMoreFooter(this, getContext());
        // The footer is added on every construction, even when the load-more attribute is false;
        // its visible state is driven only by the load-more methods.
        getRefreshableView().addFooterView(loadMoreFooter);

        if (emptyContainer == null) {
            // The field is still null during construction, so the container is always created
            // here, given the list's current background and installed as the empty view.
            emptyContainer = EmptyContainer.wrap(this);
            emptyContainer.setBackgroundDrawable(getRefreshableView().getBackground());
            setEmptyView(emptyContainer);
        }
        // default empty view
        setDefaultEmptyViewEnabled(true);
        emptyContainer.showView(DefaultEmptyView.class);
        setMinWaitTime(minTime);
        // The current header height is read back and applied to both modes, so pull-up uses the
        // same height as pull-down.
        int paddingY = getHeaderHeight();
        setHeaderHeight(paddingY, Mode.BOTH);
    }

    private void loadLabels() {
        if (!lastUpdateTimeEnabled) {
            return;
        }

        lastRefreshLabel = getResources().getString(R.string.last_refresh_time);
        yearLabel = getResources().getString(R.string.year);
        monthLabel = getResources().getString(R.string.month);
        dayLabel = getResources().getString(R.string.day);
        todayLabel = getResources().getString(R.string.today);
    }

    /**
     * Builds "last refresh" plus a time by comparing today's year, month and day with the stored
     * time; Calendar months start at 0, hence the +1. A time of 9:05 earlier today gives the today
     * label then "9:05", since %02d pads minutes. Another day this year adds month and day with
     * their labels; another year also adds the year.
     */
    private void setLastUpdateText(long time) {
        if (!lastUpdateTimeEnabled) {
            return;
        }

        // Zero stands for "now", which is how onRefreshing stamps a new pull-down refresh.
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        lastUpdateTime = time;

        StringBuilder labelText = new StringBuilder().append(lastRefreshLabel);

        Calendar calendar = calendarHolder.get();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Year
        int nowY = calendar.get(Calendar.YEAR);
        // Month
        int nowM = calendar.get(Calendar.MONTH) + 1;
        // Day
        int nowD = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(time);
        // Year
        int lastY = calendar.get(Calendar.YEAR);
        // Month
        int lastM = calendar.get(Calendar.MONTH) + 1;
        // Day
        int lastD = calendar.get(Calendar.DAY_OF_MONTH);
        // Hour
        int lastH = calendar.get(Calendar.HOUR_OF_DAY);
        // Minute
        int lastI = calendar.get(Calendar.MINUTE);

        labelText.append(nowY == lastY ? nowM == lastM && nowD == lastD
                    ? String.format("%s %d:%02d", todayLabel, lastH, lastI)
                    : String.format("%d%s%d%s %d:%02d", lastM, monthLabel, lastD, dayLabel, lastH, lastI)
                    : String.format("%d%s%d%s%d%s %d:%02d", lastY, yearLabel, lastM, monthLabel, lastD, dayLabel, lastH, lastI));

        setLastUpdatedLabel(labelText.toString());
    }

    @Override
    protected final void onPullToRefresh() {
        super.onPullToRefresh();
        // The label is rebuilt on each pull so the today-or-date choice is judged against the
        // current clock.
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
    }

    @Override
    protected final void onReleaseToRefresh() {
        super.onReleaseToRefresh();
        // With refreshNeedLoading false the footer is left as it is; otherwise it moves to LOADING only
        // when load more is on and the footer allows it.
        if (refreshNeedLoading) {
            if (loadMoreEnabled && loadMoreFooter.canSetState(SwipeListLoadMoreFooter.STATE_LOADING))
                loadMoreFooter.setState(SwipeListLoadMoreFooter.STATE_LOADING);
        }

    }

    @Override
    protected final void onRefreshing(boolean isPullDown) {
        super.onRefreshing(isPullDown);

        // Only a pull-down refresh stamps a new time; a pull-up refresh leaves the label as it
        // was.
        if (isPullDown) {
            setLastUpdateText(0);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Labels are reloaded from resources for the new configuration before the text is rebuilt
        // with them.
        loadLabels();
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
    }

    private void updateEmptyView() {
        // Attaches the container when either placeholder is enabled, and detaches it only if it is
        // the current empty view, so an empty view set by other code is left in place.
        if (!defaultEmptyViewEnabled && !noDataEmptyViewEnabled) {
            if (getEmptyView() == emptyContainer) {
                setEmptyView(null);
            }
        } else {
            if (getEmptyView() != emptyContainer) {
                setEmptyView(emptyContainer);
            }
        }
    }

    public void setDefaultEmptyViewEnabled(boolean enabled) {
        // Does nothing when the value is unchanged; enabling creates the view only if the slot is
        // empty, and disabling puts null in the slot.
        if (defaultEmptyViewEnabled != enabled) {
            defaultEmptyViewEnabled = enabled;
            if (defaultEmptyViewEnabled) {
                if (emptyContainer.getView(DefaultEmptyView.class) == null) {
                    emptyContainer.putView(DefaultEmptyView.class, new DefaultEmptyView(getContext()));
                }
            } else {
                emptyContainer.putView(DefaultEmptyView.class, null);
            }

            updateEmptyView();
        }
    }

    public DefaultEmptyView getDefaultEmptyView() {
        return emptyContainer.getView(DefaultEmptyView.class);
    }

    public void setNoDataEmptyViewEnabled(boolean enabled) {
        if (noDataEmptyViewEnabled != enabled) {
            noDataEmptyViewEnabled = enabled;
            if (noDataEmptyViewEnabled) {
                if (emptyContainer.getView(NoDataEmptyView.class) == null) {
                    emptyContainer.putView(NoDataEmptyView.class, new NoDataEmptyView(getContext()));
                }
            } else {
                emptyContainer.putView(NoDataEmptyView.class, null);
            }
            updateEmptyView();
        }
    }

    public NoDataEmptyView getNoDataEmptyView() {
        return emptyContainer.getView(NoDataEmptyView.class);
    }

    public void setEmptyBackground(int resId) {
        if (resId != 0) {
            emptyContainer.setBackgroundResource(resId);
        }
    }

    final void setRefreshedMessage(String refreshedMessage) {
        DefaultEmptyView emptyView = getDefaultEmptyView();
        // A visible default empty view takes the message, even a null one as passed by
        // finishRefresh; otherwise only a non-empty message is shown as a toast, and any exception
        // from the toast is swallowed.
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setMessage(refreshedMessage);
        } else if (refreshedMessage != null && refreshedMessage.length() > 0) {
            try {
                ToastUtils.show(getContext(), refreshedMessage);
            } catch (Exception e) {
                //ignore
            }
        }
    }

    @Override
    public void setRefreshComplete(boolean result) {
        finishRefresh(result, true);
    }

    public final void finishRefresh(boolean result, boolean resultForLoadMore) {
        // Completion runs at once only when the network is up and the wait time is negative;
        // otherwise a task is posted after waitTime ms, or 100 ms if waitTime is negative. For
        // example, a wait of -1 with no network posts after 100 ms, and a wait of 300 posts after
        // 300 ms.
        long waitTime = getWaitTime();
        if (NetworkUtil.isNetworkAvailable() && waitTime < 0) {
            super.setRefreshComplete(result);
            setRefreshedMessage(null);
            setLoadingComplete(resultForLoadMore);
            // A successful refresh switches the container to the no-data view and a failed one to
            // the default view.
            emptyContainer.showView(result ? NoDataEmptyView.class : DefaultEmptyView.class);
        } else {
            postDelayed(new SwipeListLoadCompleteTask(this, result, resultForLoadMore),
                    waitTime < 0 ? 100 : waitTime);
        }
    }

    /**
     * super.setRefreshComplete, for the posted completion task.
     */
    final void superSetRefreshComplete(boolean success) {
        super.setRefreshComplete(success);
    }

    public void setOnLoadMoreListener(SwipeListPullCheck listener) {
        loadMoreListener = listener;
        // A null listener is stored but leaves loadMoreEnabled unchanged.
        if (listener != null) {
            setLoadMoreEnabled(true);
        }
    }

    public void setLoadMoreEnabled(boolean enable) {
        if (loadMoreEnabled != enable) {
            loadMoreEnabled = enable;

            if (enable) {
                // Enabling sets CAN_PULL_NEXT and disabling sets RESTET, and only when the value actually changes.
                loadMoreFooter.setState(SwipeListLoadMoreFooter.STATE_CAN_PULL_NEXT);
            } else {
                loadMoreFooter.setState(SwipeListLoadMoreFooter.STATE_RESTET);
            }
        }
    }

    public void setHasMoreInitially(boolean hasMore) {
        if (!loadMoreEnabled || hasMoreInitialized) {
            return;
        }
        // The footer is set to RESTET before the final state, and neither call is checked with
        // canSetState.
        loadMoreFooter.setState(SwipeListLoadMoreFooter.STATE_RESTET);
        loadMoreFooter.setState(hasMore ? SwipeListLoadMoreFooter.STATE_CAN_PULL_NEXT : SwipeListLoadMoreFooter.STATE_NOT_NEXT);
        // Marking this done makes the initial state a one-time setting; setHasMore does the same
        // reset-then-set on every call.
        hasMoreInitialized = true;
    }

    public void setHasMore(boolean hasMore) {
        if (!loadMoreEnabled) {
            return;
        }

        loadMoreFooter.setState(SwipeListLoadMoreFooter.STATE_RESTET);
        loadMoreFooter.setState(hasMore ? SwipeListLoadMoreFooter.STATE_CAN_PULL_NEXT : SwipeListLoadMoreFooter.STATE_NOT_NEXT);
    }

    public void setHasMoreVisible(boolean isVisible) {
        if (!loadMoreEnabled) {
            return;
        }

        // Only the footer's inner layout is hidden; the footer itself stays in the list.
        loadMoreFooter.footerLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);

    }

    @Override
    protected final void onScrollStateChanged(int scrollState) {
        if (!loadMoreEnabled) {
            return;
        }
        ListView list = getRefreshableView();
        if (list == null) {
            return;
        }
        // Only the idle state is handled, so loading is checked once scrolling stops rather than
        // on every frame.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                View last = null;
                // The first scan finds the last child that is visible with non-zero height; if
                // that is the footer, a load starts.
                int count = list.getChildCount();
                for (int i = count - 1; i >= 0; i--) {
                    View v = list.getChildAt(i);
                    if (v != null && v.getVisibility() == View.VISIBLE && v.getHeight() > 0) {
                        last = v;
                        break;
                    }
                }
                if (last == loadMoreFooter) {
                    setLoadMore(EventSource.AUTO);
                } else {
                    View subLast = null;
                    // The second scan starts at the second-to-last child whatever the first scan
                    // found, so a footer just before the last child also triggers a load.
                    for (int i = count - 2; i >= 0; i--) {
                        View v = list.getChildAt(i);
                        if (v != null && v.getVisibility() == View.VISIBLE && v.getHeight() > 0) {
                            subLast = v;
                            break;
                        }
                    }
                    if (subLast == loadMoreFooter) {
                        setLoadMore(EventSource.AUTO);
                    }
                }
                break;
        }
    }

    /**
     * AUTO marks loads started by scrolling; setLoadMoreComplete shows its message only for MANUAL
     * loads.
     */
    public enum EventSource {
        AUTO, MANUAL
    }

    final void setLoadMore(EventSource eventSource) {
        // Only acts when the footer accepts MORELOADING, so repeated idle scrolls do not fire the
        // listener twice. The listener runs before the state change.
        if (loadMoreEnabled && loadMoreFooter.canSetState(SwipeListLoadMoreFooter.STATE_MORELOADING)) {
            if (loadMoreListener != null) {
                loadMoreListener.isReady();
            }
            lastLoadMoreSource = eventSource;

            loadMoreFooter.setState(SwipeListLoadMoreFooter.STATE_MORELOADING);
        }
    }

    public void setRefreshNeedLoading(boolean refreshNeedLoading) {
        // Read only in onReleaseToRefresh, to decide whether the footer moves to its loading
        // state.
        this.refreshNeedLoading = refreshNeedLoading;
    }

    public void setLoadMoreComplete(boolean hasMore) {
        if (!loadMoreEnabled) {
            return;
        }

        int nextState = hasMore ? SwipeListLoadMoreFooter.STATE_CAN_PULL_NEXT : SwipeListLoadMoreFooter.STATE_NOT_NEXT;
        // If the footer refuses the transition, nothing changes and lastLoadMoreSource keeps its
        // value.
        if (loadMoreFooter.canSetState(nextState)) {
            loadMoreFooter.setState(nextState);

            if (lastLoadMoreSource == EventSource.MANUAL) {
                // With a null message, setLoadMoreMessage shows nothing.
                setLoadMoreMessage(null);
            }

            lastLoadMoreSource = null;
        }
    }

    /**
     * Same guarded transition as setLoadMoreComplete, but with no source tracking; finishRefresh
     * calls it so a refresh also settles the footer.
     */
    final void setLoadingComplete(boolean hasMore) {
        if (!loadMoreEnabled) {
            return;
        }

        int nextState = hasMore ? SwipeListLoadMoreFooter.STATE_CAN_PULL_NEXT : SwipeListLoadMoreFooter.STATE_NOT_NEXT;
        if (loadMoreFooter.canSetState(nextState)) {
            loadMoreFooter.setState(nextState);
        }
    }

    public void setLoadMoreTextLoad(String loadText) {
        // These setters write the footer's text fields directly; no state change is made here.
        loadMoreFooter.loadMoreText = loadText;
    }

    public void setLoadMoreTextLoading(String loadingText) {
        loadMoreFooter.loadingMoreText = loadingText;
    }

    public void setLoadMoreTextNoMore(String noMoreText) {
        loadMoreFooter.noDataText = noMoreText;
    }

    private void setLoadMoreMessage(final String message) {
        // A toast appears only for a non-empty message and a non-null context.
        if (message != null && message.length() > 0) {
            Context context = this.getContext();
            if (context != null) {
                ToastUtils.show(context, message);
            }
        }
    }
}
