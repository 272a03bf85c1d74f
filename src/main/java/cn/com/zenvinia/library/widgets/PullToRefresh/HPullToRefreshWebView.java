/*
 * Extends the web-view pull-to-refresh widget with a styled header, a "last refreshed" label, an
 * empty-state container and a load-more footer state machine. Construction reads four XML flags
 * and sets up drawables, labels and text styling. It then creates the footer and wraps itself in
 * an EmptyContainer, and most public methods assume both exist. Refresh callbacks from the base
 * class update the timestamp label, and completion either runs inline or is posted as a task
 * before it picks which empty view to show. Load-more state lives in the footer: this class gates
 * each transition with loadMoreEnabled and the footer's canSetState, and records whether the
 * current load was AUTO or MANUAL.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.library.utils.ToastUtils;
import cn.com.zenvinia.mlsz.R;

import com.handmark.pulltorefresh.PullToRefreshBase;
import com.handmark.pulltorefresh.PullToRefreshWebView;

import java.util.Calendar;

public class HPullToRefreshWebView extends PullToRefreshWebView {

    /**
     * Per-thread Calendar reused by setLastUpdateText, which resets its time twice on every call,
     * so one instance must never be shared between threads.
     */
    private ThreadLocal<Calendar> calendarLocal = new WebViewCalendarHolder(this);
    /**
     * Date label strings, loaded only while showViewWhilePull is true and reloaded on
     * configuration change so changed resources are picked up.
     */
    private String lastRefreshLabel;
    private String yearLabel;
    private String monthLabel;
    private String dayLabel;
    private String todayLabel;

    /**
     * Time of the last recorded refresh in epoch millis; 0 means none yet, which keeps
     * onPullToRefresh and onConfigurationChanged from redrawing the label.
     */
    private long lastUpdateTime;

    /**
     * Copied from getShowViewWhilePull() during initialize; when false, no date labels are loaded
     * and setLastUpdateText does nothing.
     */
    private boolean showViewWhilePull;

    public HPullToRefreshWebView(Context context) {
        super(context);
        initialize(context, null);
    }

    public HPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public HPullToRefreshWebView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        initialize(context, null);
    }

    @SuppressLint("NewApi")
    private void initialize(Context context, AttributeSet attrs) {
        // Defaults used when no XML attributes are given, as with the Context-only and Mode
        // constructors.
        long minWait = 0;
        boolean showWhilePull = false;
        boolean showWhileRefreshing = false;
        boolean showBottomRefreshView = false;
        if (attrs != null) {
            // Reads the list view's styleable by index: 0 show while refreshing, 1 show while
            // pulling, 2 minimum wait, 3 bottom refresh view. A missing attribute falls back to
            // false or 0.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HPullToRefreshListView);
            showWhileRefreshing = typedArray.getBoolean(0, false);
            showWhilePull = typedArray.getBoolean(1, false);
            minWait = typedArray.getInteger(2, 0);
            showBottomRefreshView = typedArray.getBoolean(3, false);
            // Hands the TypedArray back for reuse; it must not be read after this.
            typedArray.recycle();
        }

        // setOverScrollMode exists only from API 9, so older platforms skip turning off the web
        // view's own overscroll effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            this.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        this.setPullAnimationEnabled(true);
        this.setPullDividerVisible(true);
        this.setShowViewWhileRefreshing(showWhileRefreshing);
        this.setShowViewWhilePull(showWhilePull);
        this.setShowBottomRefreshView(showBottomRefreshView);

        setBackgroundDrawable(getResources().getDrawable(R.drawable.C6));

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_pulltorefresh_arrow_up);
        Drawable downArrow = getResources().getDrawable(R.drawable.ic_pulltorefresh_arrow);
        Drawable refreshLoadingDrawable = getResources().getDrawable(R.drawable.icon_loading);

        // Add Arrow icon
        this.setReleaseDrawable(upArrow, Mode.PULL_DOWN_TO_REFRESH);
        // The arrows are swapped between modes: pull-down shows the down arrow while pulling and
        // the up arrow on release, and pull-up uses the reverse pair.
        this.setPullDrawable(downArrow, Mode.PULL_DOWN_TO_REFRESH);
        this.setReleaseDrawable(downArrow, Mode.PULL_UP_TO_REFRESH);
        this.setPullDrawable(upArrow, Mode.PULL_UP_TO_REFRESH);

        // add refreshing icon
        this.setLoadingDrawable(refreshLoadingDrawable, Mode.BOTH);

        // Add textSize
        this.setTextSize((float) getResources().getInteger(R.integer.main_text_size), PullToRefreshBase.TextType.MAIN);
        this.setTextColor(R.color.black_gray, PullToRefreshBase.TextType.MAIN);
        this.setTextSize((float) getResources().getInteger(R.integer.sub_text_size), PullToRefreshBase.TextType.SUB);
        this.setTextColor(R.color.black_gray, PullToRefreshBase.TextType.SUB);

        // Add Label text
        String pullLabel = getResources().getString(R.string.pull_refresh_pull_label);
        String releaseLabel = getResources().getString(R.string.pull_refresh_release_label);
        String refreshingLabel = getResources().getString(R.string.pull_refresh_refreshing_label);

        this.setTextColor(getResources().getColor(R.color.black_gray), PullToRefreshBase.TextType.SUB);
        this.setTextColor(getResources().getColor(R.color.black_gray), PullToRefreshBase.TextType.MAIN);

        this.setPullLabel(pullLabel, Mode.PULL_DOWN_TO_REFRESH);
        this.setReleaseLabel(releaseLabel, Mode.PULL_DOWN_TO_REFRESH);
        this.setRefreshingLabel(refreshingLabel, Mode.PULL_DOWN_TO_REFRESH);

        // Read back after setShowViewWhilePull so that loadDateLabels, called next, sees the value
        // that was applied.
        showViewWhilePull = getShowViewWhilePull();
        loadDateLabels();
        // Must be created here, because every load-more method below dereferences loadMoreView
        // without a null check.
        loadMoreView = new WebViewLoadMoreFooter(this, getContext());

        final WebView wv = this.getRefreshableView();
        // The view is wrapped only once, and the container copies the web view's background.
        if(this.emptyContainer == null) {
            this.emptyContainer = EmptyContainer.wrap(this);
            this.emptyContainer.setBackgroundDrawable(wv.getBackground());
        }
        // Must follow the wrap above, since it puts a DefaultEmptyView into emptyContainer; that
        // view is shown until completeRefresh chooses again.
        this.setDefaultEmptyViewEnabled(true);
        emptyContainer.showView(DefaultEmptyView.class);

        this.setMinWaitTime(minWait);
        setHeaderHeight(this.getHeaderHeight(), Mode.BOTH);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Negated scroll offset; any non-zero value means the content is currently shifted, for
        // example by a pull.
        int scrollY = -this.getScrollY();
        int action = ev.getAction();
        ev.getY();
        // A touch that starts while the view is shifted has its down event consumed here, so the
        // base class never sees it.
        if (action == MotionEvent.ACTION_DOWN && scrollY != 0) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    private void loadDateLabels() {
        if (showViewWhilePull) {
            lastRefreshLabel = getResources().getString(R.string.last_refresh_time);
            yearLabel = getResources().getString(R.string.year);
            monthLabel = getResources().getString(R.string.month);
            dayLabel = getResources().getString(R.string.day);
            todayLabel = getResources().getString(R.string.today);
        }
    }

    /**
     * Prefixes lastRefreshLabel to a date whose detail depends on how far lastUpdateTime is from
     * now, with 0 meaning now. The same day gives todayLabel and H:MM (hour 9, minute 5 gives
     * "9:05"). The same year gives month and day with their labels, and a different year adds the
     * year in front.
     */
    private void setLastUpdateText(long lastUpdateTime) {
        if (showViewWhilePull) {
            if (lastUpdateTime == 0) {
                lastUpdateTime = System.currentTimeMillis();
            }
            // Stored only inside this branch, so while showViewWhilePull is false lastUpdateTime
            // stays 0.
            this.lastUpdateTime = lastUpdateTime;
            StringBuilder sb = new StringBuilder().append(lastRefreshLabel);
            Calendar calendar = calendarLocal.get();

            calendar.setTimeInMillis(System.currentTimeMillis());
            int cYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence +1 so that months print as 1 to 12.
            int cMonth = calendar.get(Calendar.MONTH) + 1 + 0;
            int cDay = calendar.get(Calendar.DAY_OF_MONTH);

            calendar.setTimeInMillis(lastUpdateTime);
            int uYear = calendar.get(Calendar.YEAR);
            int uMonth = calendar.get(Calendar.MONTH) + 1 + 0;
            int uDay = calendar.get(Calendar.DAY_OF_MONTH);
            int uHour = calendar.get(Calendar.HOUR_OF_DAY);
            int uMinute = calendar.get(Calendar.MINUTE);


            // Default for the same calendar day; replaced below when the year, month or day
            // differ.
            String date = String.format("%s %d:%02d", todayLabel, uHour, uMinute);
            if (cYear != uYear || cMonth != uMonth || cDay != uDay) {
                if (cYear == uYear) {
                    date = String.format("%d%s%d%s %d:%02d", uMonth, monthLabel, uDay, dayLabel, uHour, uMinute);
                } else {
                    date = String.format("%d%s%d%s%d%s %d:%02d", uYear, yearLabel, uMonth, monthLabel, uDay, dayLabel, uHour, uMinute);
                }
            }

            sb.append(date);

            this.setLastUpdatedLabel(sb.toString());
        }
    }

    @Override
    protected final void onPullToRefresh() {
        super.onPullToRefresh();
        // Only redisplays a time already recorded; before the first refresh the label keeps
        // whatever the base class shows.
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
    }

    @Override
    protected final void onReleaseToRefresh() {
        super.onReleaseToRefresh();
        // The footer is moved to LOADING only when all three conditions hold and the footer
        // accepts the transition.
        if (refreshNeedLoading && loadMoreEnabled && loadMoreView.canSetState(WebViewLoadMoreFooter.STATE_LOADING)) {
            loadMoreView.setState(WebViewLoadMoreFooter.STATE_LOADING);
        }
    }

    @Override
    protected final void onRefreshing(boolean doScroll) {
        super.onRefreshing(doScroll);
        // Passing 0 stamps the current time, so each refresh that scrolls becomes the new
        // last-update time.
        if (doScroll) {
            setLastUpdateText(0);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Labels are reloaded before reformatting, so the redrawn text uses the new
        // configuration's strings.
        loadDateLabels();
        if (lastUpdateTime != 0) {
            setLastUpdateText(lastUpdateTime);
        }
    }

    /**
     * Set in initialize; every empty-view method below dereferences it.
     */
    EmptyContainer emptyContainer;
    /**
     * Hold the last requested value, so that repeated calls with the same value do nothing.
     */
    private boolean defaultEmptyViewEnabled, noDataEmptyViewEnabled;


    public void setDefaultEmptyViewEnabled(boolean enabled) {
        // Acts only on a change. Re-enabling reuses any existing view instead of replacing it, and
        // disabling stores null in that slot.
        if(defaultEmptyViewEnabled != enabled) {
            defaultEmptyViewEnabled = enabled;
            if(enabled) {
                if(emptyContainer.getView(DefaultEmptyView.class) == null) {
                    emptyContainer.putView(DefaultEmptyView.class, new DefaultEmptyView(getContext()));
                }
            } else {
                emptyContainer.putView(DefaultEmptyView.class, null); // remove EmptyView
            }
        }
    }

    public DefaultEmptyView getDefaultEmptyView() {
        return emptyContainer.getView(DefaultEmptyView.class);
    }

    public void setNoDataEmptyViewEnabled(boolean enabled) {
        // Same rules as setDefaultEmptyViewEnabled, applied to the NoDataEmptyView slot.
        if(noDataEmptyViewEnabled != enabled) {
            noDataEmptyViewEnabled = enabled;
            if(enabled) {
                if(emptyContainer.getView(NoDataEmptyView.class) == null) {
                    emptyContainer.putView(NoDataEmptyView.class, new NoDataEmptyView(getContext()));
                }
            } else {
                emptyContainer.putView(NoDataEmptyView.class, null); // remove EmptyView
            }
        }
    }

    public NoDataEmptyView getNoDataEmptyView() {
        return emptyContainer.getView(NoDataEmptyView.class);
    }


    public void setEmptyBackground(int resId) {
        // 0 is never a valid resource id, so it leaves the current background in place.
        if(resId != 0) {
            emptyContainer.setBackgroundResource(resId);
        }
    }

    final void setRefreshedMessage(final String message) {
        DefaultEmptyView view = getDefaultEmptyView();
        // A visible default empty view takes the message directly, even when it is null. Otherwise
        // only a non-empty message is shown, as a toast, and any exception thrown while showing it
        // is dropped.
        if(view != null && view.getVisibility() == View.VISIBLE) {
            view.setMessage(message);
        } else if(message != null && message.length() > 0) {
            try {
                ToastUtils.show(getContext(), message);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void setRefreshComplete(boolean emptyViewEnabled) {
        completeRefresh(emptyViewEnabled, true);
    }

    public final void completeRefresh(boolean emptyViewEnabled, boolean loadingComplete) {
        long minWaitTime = getWaitTime();
        // The task path is taken when NetworkUtils.isMainThread() is false or when a minimum wait
        // is set (minWaitTime >= 0). Only a negative wait on the main thread completes inline. For
        // example, a wait of 300 posts after 300 ms, and a wait of -1 off the main thread posts
        // after 100 ms.
        if(!NetworkUtils.isMainThread() || minWaitTime >= 0) {
            WebViewLoadCompleteTask task = new WebViewLoadCompleteTask(this,
                    emptyViewEnabled, loadingComplete);
            postDelayed(task, (minWaitTime < 0) ? 100 : minWaitTime);
        } else {
            super.setRefreshComplete(emptyViewEnabled);
            setRefreshedMessage(null);
            setLoadingComplete(loadingComplete);
            // emptyViewEnabled true selects NoDataEmptyView and false brings back
            // DefaultEmptyView; setRefreshedMessage(null) runs first, so a visible default view
            // receives a null message.
            emptyContainer.showView(emptyViewEnabled ? NoDataEmptyView.class : DefaultEmptyView.class);
        }
    }

    // Base-class completion, used by the delayed completion task
    final void superSetRefreshComplete(boolean emptyViewEnabled) {
        // Skips this class's override, which would go back through completeRefresh and could post
        // the task again.
        super.setRefreshComplete(emptyViewEnabled);
    }

    /**
     * Optional gate for setLoadMore; while it is null, load-more may start whenever the footer
     * allows it.
     */
    private WebViewPullCheck loadMoreListener;
    private WebViewLoadMoreFooter loadMoreView;
    /**
     * When true, onReleaseToRefresh also moves the footer to loading.
     */
    private boolean refreshNeedLoading = true;
    /**
     * Off until a listener is set or setLoadMoreEnabled(true) is called; while it is false, every
     * load-more method here except setLoadMoreEnabled and the text setters does nothing.
     */
    private boolean loadMoreEnabled = false;
    /**
     * One-shot flag consumed by setHasMoreInitially.
     */
    private boolean hasMoreInitialized = false;
    /**
     * Origin of the load in progress; set in setLoadMore and cleared by setLoadMoreComplete once
     * the footer accepts the new state.
     */
    private EventSource loadMoreSource = null;


    /**
     * LoadMore 리스너를 설정합니다.
     *
     * @param listener 리스너
     */
    public void setOnLoadMoreListener(WebViewPullCheck listener) {
        loadMoreListener = listener;
        // A null listener leaves loadMoreEnabled as it was, so clearing the listener does not turn
        // load-more off.
        if (listener != null) {
            setLoadMoreEnabled(true);
        }

    }


    /**
     * LoadMore 사용여부 설정
     */
    public void setLoadMoreEnabled(boolean enabled) {
        // Only a real change touches the footer, so enabling twice does not overwrite whatever
        // state the footer has reached.
        if (loadMoreEnabled != enabled) {
            loadMoreEnabled = enabled;
            if (enabled) {
                loadMoreView.setState(WebViewLoadMoreFooter.STATE_CAN_PULL_NEXT);
            } else {
                loadMoreView.setState(WebViewLoadMoreFooter.STATE_RESTET);
            }
        }
    }

    /**
     * 다음 데이터 존재여부 초기 설정 (한 번만 적용됨)
     */
    public void setHasMoreInitially(boolean hasMoreData) {
        // Ignored while load-more is disabled, and hasMoreInitialized stays false then, so a call
        // made after enabling still applies once.
        if (loadMoreEnabled) {
            if (!hasMoreInitialized) {
                // RESTET comes first, so the new state is applied from a reset footer rather than
                // from whatever state the footer is in.
                loadMoreView.setState(WebViewLoadMoreFooter.STATE_RESTET);
                loadMoreView.setState(hasMoreData ? WebViewLoadMoreFooter.STATE_CAN_PULL_NEXT : WebViewLoadMoreFooter.STATE_NOT_NEXT);
                hasMoreInitialized = true;
            }
        }
    }

    /**
     * 다음 데이터 존재여부 설정
     */
    public void setHasMore(boolean hasMoreData) {
        if (loadMoreEnabled) {
            // Unlike setHasMoreInitially, this runs on every call and always issues the reset
            // before the new state.
            loadMoreView.setState(WebViewLoadMoreFooter.STATE_RESTET);
            loadMoreView.setState(hasMoreData ? WebViewLoadMoreFooter.STATE_CAN_PULL_NEXT : WebViewLoadMoreFooter.STATE_NOT_NEXT);
        }
    }

    public void setHasMoreVisible(boolean visible) {
        if (loadMoreEnabled) {
            // Changes only the footer layout's visibility and leaves the footer state as it is.
            loadMoreView.footerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    final void setLoadMore(EventSource source) {
        if (loadMoreEnabled && loadMoreView.canSetState(WebViewLoadMoreFooter.STATE_MORELOADING)) {
            // A missing listener counts as ready; the source is recorded only after every check
            // has passed.
            if (loadMoreListener != null ? loadMoreListener.isReady() : true) {
                loadMoreSource = source;
                loadMoreView.setState(WebViewLoadMoreFooter.STATE_MORELOADING);
            }
        }
    }

    public void setRefreshNeedLoading(boolean enabled) {
        refreshNeedLoading = enabled;
    }

    /**
     * 로딩완료 플래그 설정
     *
     * @param hasMoreData true:다음데이터가 더있음 , false:다음데이터가 더 없음
     */
    public void setLoadMoreComplete(boolean hasMoreData) {
        // There is no prior RESTET here, so a state the footer rejects leaves both the footer and
        // loadMoreSource untouched.
        if (loadMoreEnabled) {
            int state = hasMoreData ? WebViewLoadMoreFooter.STATE_CAN_PULL_NEXT : WebViewLoadMoreFooter.STATE_NOT_NEXT;
            if (loadMoreView.canSetState(state)) {
                loadMoreView.setState(state);
                // Only a MANUAL load goes through setLoadMoreMessage; an AUTO load just clears the
                // source.
                if (loadMoreSource == EventSource.MANUAL) {
                    setLoadMoreMessage(null);
                }
                loadMoreSource = null;
            }
        }
    }

    /**
     * Used by refresh completion; unlike setLoadMoreComplete, it leaves loadMoreSource and
     * messages untouched.
     */
    final void setLoadingComplete(boolean hasMoreData) {
        if(loadMoreEnabled) {
            int state = hasMoreData
                    ? WebViewLoadMoreFooter.STATE_CAN_PULL_NEXT
                    : WebViewLoadMoreFooter.STATE_NOT_NEXT;
            if(loadMoreView.canSetState(state)) {
                loadMoreView.setState(state);
            }
        }
    }

    public void setLoadMoreTextLoad(String value) {
        // Only stores the text on the footer; no state change is made here.
        loadMoreView.loadMoreText = value;
    }

    public void setLoadMoreTextLoading(String value) {
        loadMoreView.loadingMoreText = value;
    }

    public void setLoadMoreTextNoMore(String value) {
        loadMoreView.noDataText = value;
    }

    private void setLoadMoreMessage(String message) {
        // Shows a toast only for non-empty text when a context is available; null or empty text
        // does nothing.
        if (message != null && message.length() > 0 && this.getContext() != null) {
            ToastUtils.show(this.getContext(), message);
        }
    }

    /**
     * Origin of a load-more request; setLoadMoreComplete treats only MANUAL specially.
     */
    public enum EventSource {
        AUTO, MANUAL
    }

}
