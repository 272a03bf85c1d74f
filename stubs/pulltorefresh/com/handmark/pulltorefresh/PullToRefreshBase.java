/*
 * Stand-in for the pull-to-refresh fork's PullToRefreshBase (not served by any registry).
 * Written from this project's callers: a header (internal.LoadingLayout) shown while pulling, a
 * refresh cycle (pull past the header height, release, refreshing, onRefresh, setRefreshComplete),
 * setRefreshing from code, the modes and the label, drawable and text setters the H* views call.
 */
package com.handmark.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** The pull distance is the finger distance divided by this. */
    static final float FRICTION = 2.0f;
    static final int SMOOTH_SCROLL_DURATION_MS = 200;
    /** Header height used when the header layout measures to nothing. */
    static final int DEFAULT_HEADER_HEIGHT_DP = 60;

    public enum Mode {
        PULL_DOWN_TO_REFRESH, PULL_UP_TO_REFRESH, BOTH;

        boolean canPullDown() {
            return this != PULL_UP_TO_REFRESH;
        }

        boolean canPullUp() {
            return this != PULL_DOWN_TO_REFRESH;
        }
    }

    public enum TextType {
        MAIN, SUB
    }

    public enum Direction {
        FROM_START, FROM_END
    }

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        /** A refresh has started, by a pull or by setRefreshing. */
        void onRefresh(PullToRefreshBase<V> refreshView);

        /** The refresh has been completed (setRefreshComplete). */
        void onRefreshComplete();
    }

    /** Told when a pull gesture starts and when it ends (the finger is lifted). */
    public interface OnPullEventListener<V extends View> {
        void onPullStart(Direction direction);

        void onPullEnd(Direction direction);
    }

    private Mode mode;
    private Mode currentMode;
    private State state = State.RESET;

    T refreshableView;
    private FrameLayout refreshableViewWrapper;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    private int headerHeight;
    private int footerHeight;

    private final int touchSlop;
    private float initialMotionY;
    private float lastMotionY;
    private boolean beingDragged;
    private ValueAnimator scrollAnimator;

    private boolean showViewWhileRefreshing;
    private boolean showViewWhilePull;
    private boolean showBottomRefreshView;
    private boolean showIndicator = true;
    private boolean pullAnimationEnabled;
    private long minWaitTime;
    private long refreshStartTime;

    private OnRefreshListener<T> onRefreshListener;
    private OnPullEventListener<T> onPullEventListener;
    /** Set once the header, wrapper and footer are in; later children go to the wrapped view. */
    private boolean layoutBuilt;

    public PullToRefreshBase(Context context) {
        this(context, null, Mode.PULL_DOWN_TO_REFRESH);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, Mode.PULL_DOWN_TO_REFRESH);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        this.mode = mode;
        this.currentMode = mode == Mode.PULL_UP_TO_REFRESH ? Mode.PULL_UP_TO_REFRESH : Mode.PULL_DOWN_TO_REFRESH;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        headerLayout = new LoadingLayout(context);
        footerLayout = new LoadingLayout(context);
        int height = measureHeight(headerLayout);
        headerHeight = height;
        footerHeight = height;

        addView(headerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        addView(refreshableViewWrapper, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
        layoutBuilt = true;
        updatePadding();
    }

    /** Children given in XML (or added later) go into the wrapped view, as for a ScrollView. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!layoutBuilt) {
            super.addView(child, index, params);
            return;
        }
        T view = getRefreshableView();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    private int measureHeight(View view) {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int height = view.getMeasuredHeight();
        if (height <= 0) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEADER_HEIGHT_DP,
                    getResources().getDisplayMetrics());
        }
        return height;
    }

    /** Negative paddings keep the header above and the footer below the visible area. */
    private void updatePadding() {
        setPadding(0, -headerHeight, 0, -footerHeight);
    }

    /** Creates the view that the pull wraps; called once from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** @return true when the wrapped view is scrolled to its start and a pull down may begin. */
    protected abstract boolean isReadyForPullStart();

    /** @return true when the wrapped view is scrolled to its end and a pull up may begin. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** The frame holding the wrapped view; empty views are added to it. */
    protected FrameLayout getRefreshableViewWrapper() {
        return refreshableViewWrapper;
    }

    // ---------------------------------------------------------------- modes and listeners

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void setOnPullEventListener(OnPullEventListener<T> listener) {
        onPullEventListener = listener;
    }

    // ---------------------------------------------------------------- refresh cycle

    public final boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    public final State getState() {
        return state;
    }

    /**
     * Starts a refresh from code: the header is shown when doScroll is true and the refresh
     * listener is called, as after a pull.
     */
    public void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            setState(State.REFRESHING, doScroll);
        }
    }

    /** Ends the refresh, hides the header again and tells the refresh listener. */
    public void setRefreshComplete(boolean success) {
        if (isRefreshing()) {
            setState(State.RESET, true);
            if (onRefreshListener != null) {
                onRefreshListener.onRefreshComplete();
            }
        }
    }

    /**
     * Time left before a refresh has lasted the minimum wait time; negative once it has.
     */
    public final long getWaitTime() {
        return minWaitTime - (System.currentTimeMillis() - refreshStartTime);
    }

    public final void setMinWaitTime(long minWaitTime) {
        this.minWaitTime = minWaitTime;
    }

    final void setState(final State newState, final boolean doScroll) {
        // A load task may end its refresh from a worker thread: the header moves on the main
        // thread, or it would stay out. (A view's own post from another thread can be lost while
        // the view is being attached.)
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    setState(newState, doScroll);
                }
            });
            return;
        }
        state = newState;
        switch (newState) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
                refreshStartTime = System.currentTimeMillis();
                onRefreshing(doScroll);
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(this);
                }
                break;
        }
    }

    /** Called when a pull has started but not yet reached the header height. */
    protected void onPullToRefresh() {
    }

    /** Called when a pull has gone past the header height, so a release refreshes. */
    protected void onReleaseToRefresh() {
    }

    /** Called when the refresh starts; doScroll shows the header. */
    protected void onRefreshing(boolean doScroll) {
        LoadingLayout layout = currentLayout();
        if (pullAnimationEnabled) {
            layout.restartAnimation();
        }
        if (doScroll) {
            smoothScrollTo(currentMode == Mode.PULL_UP_TO_REFRESH ? footerHeight : -headerHeight);
        }
    }

    /** Called when the refresh has ended or a pull was let go before the header height. */
    protected void onReset() {
        beingDragged = false;
        headerLayout.reset();
        footerLayout.reset();
        smoothScrollTo(0);
    }

    private LoadingLayout currentLayout() {
        return currentMode == Mode.PULL_UP_TO_REFRESH ? footerLayout : headerLayout;
    }

    private void smoothScrollTo(int y) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        if (getScrollY() == y) {
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(getScrollY(), y);
        scrollAnimator.setDuration(SMOOTH_SCROLL_DURATION_MS);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }

    // ---------------------------------------------------------------- touch

    private boolean isReadyForPull() {
        return (mode.canPullDown() && isReadyForPullStart())
                || (mode.canPullUp() && showBottomRefreshView && isReadyForPullEnd());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && beingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    initialMotionY = lastMotionY = event.getY();
                    beingDragged = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(event);
                break;
        }
        return beingDragged;
    }

    /** Starts a drag once the finger has moved past the touch slop towards a possible pull. */
    private void checkDragStart(MotionEvent event) {
        if (!isRefreshing() && isReadyForPull()) {
            float y = event.getY();
            float dy = y - lastMotionY;
            if (Math.abs(dy) > touchSlop) {
                if (mode.canPullDown() && dy >= 1f && isReadyForPullStart()) {
                    startDrag(y, Mode.PULL_DOWN_TO_REFRESH);
                } else if (mode.canPullUp() && showBottomRefreshView && dy <= -1f && isReadyForPullEnd()) {
                    startDrag(y, Mode.PULL_UP_TO_REFRESH);
                }
            }
        }
    }

    private void startDrag(float y, Mode dragMode) {
        // The pull is measured from here, so it starts at 0 whatever the list scrolled before.
        initialMotionY = lastMotionY = y;
        beingDragged = true;
        currentMode = dragMode;
        if (onPullEventListener != null) {
            onPullEventListener.onPullStart(direction());
        }
    }

    private Direction direction() {
        return currentMode == Mode.PULL_UP_TO_REFRESH ? Direction.FROM_END : Direction.FROM_START;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isRefreshing()) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    initialMotionY = lastMotionY = event.getY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    checkDragStart(event);
                } else {
                    lastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (onPullEventListener != null) {
                        onPullEventListener.onPullEnd(direction());
                    }
                    if (state == State.RELEASE_TO_REFRESH) {
                        setState(State.REFRESHING, true);
                    } else {
                        setState(State.RESET, true);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void pullEvent() {
        int newScroll;
        int height;
        if (currentMode == Mode.PULL_UP_TO_REFRESH) {
            newScroll = Math.round(Math.max(initialMotionY - lastMotionY, 0) / FRICTION);
            height = footerHeight;
        } else {
            newScroll = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
            height = headerHeight;
        }
        scrollTo(0, newScroll);
        if (newScroll != 0) {
            int distance = Math.abs(newScroll);
            currentLayout().onPull(distance / (float) height);
            if (state != State.PULL_TO_REFRESH && distance < height) {
                setState(State.PULL_TO_REFRESH, false);
            } else if (state != State.RELEASE_TO_REFRESH && distance >= height) {
                setState(State.RELEASE_TO_REFRESH, false);
            }
        }
    }

    // ---------------------------------------------------------------- header look

    public final int getHeaderHeight() {
        return headerHeight;
    }

    /** Sets the height of the header (pull down) and/or footer (pull up) layouts. */
    public final void setHeaderHeight(int height, Mode mode) {
        if (mode.canPullDown()) {
            headerHeight = height;
            headerLayout.getLayoutParams().height = height;
        }
        if (mode.canPullUp()) {
            footerHeight = height;
            footerLayout.getLayoutParams().height = height;
        }
        updatePadding();
        requestLayout();
    }

    public final void setPullLabel(String label, Mode mode) {
        if (mode.canPullDown()) {
            headerLayout.setPullLabel(label);
        }
        if (mode.canPullUp()) {
            footerLayout.setPullLabel(label);
        }
    }

    public final void setRefreshingLabel(String label, Mode mode) {
        if (mode.canPullDown()) {
            headerLayout.setRefreshingLabel(label);
        }
        if (mode.canPullUp()) {
            footerLayout.setRefreshingLabel(label);
        }
    }

    public final void setReleaseLabel(String label, Mode mode) {
        if (mode.canPullDown()) {
            headerLayout.setReleaseLabel(label);
        }
        if (mode.canPullUp()) {
            footerLayout.setReleaseLabel(label);
        }
    }

    public final void setLastUpdatedLabel(CharSequence label) {
        headerLayout.setSubHeaderText(label);
        footerLayout.setSubHeaderText(label);
    }

    public final void setLoadingDrawable(Drawable drawable, Mode mode) {
        if (mode.canPullDown()) {
            headerLayout.setLoadingDrawable(drawable);
        }
        if (mode.canPullUp()) {
            footerLayout.setLoadingDrawable(drawable);
        }
    }

    public final void setPullDrawable(Drawable drawable, Mode mode) {
        if (mode.canPullDown()) {
            headerLayout.setPullDrawable(drawable);
        }
        if (mode.canPullUp()) {
            footerLayout.setPullDrawable(drawable);
        }
    }

    public final void setReleaseDrawable(Drawable drawable, Mode mode) {
        if (mode.canPullDown()) {
            headerLayout.setReleaseDrawable(drawable);
        }
        if (mode.canPullUp()) {
            footerLayout.setReleaseDrawable(drawable);
        }
    }

    public final void setTextSize(float size, TextType type) {
        if (type == TextType.MAIN) {
            headerLayout.setTextSize(size);
            footerLayout.setTextSize(size);
        } else {
            headerLayout.setSubTextSize(size);
            footerLayout.setSubTextSize(size);
        }
    }

    public final void setTextColor(int color, TextType type) {
        setTextColor(ColorStateList.valueOf(color), type);
    }

    public final void setTextColor(ColorStateList color, TextType type) {
        if (type == TextType.MAIN) {
            headerLayout.setTextColor(color);
            footerLayout.setTextColor(color);
        } else {
            headerLayout.setSubTextColor(color);
            footerLayout.setSubTextColor(color);
        }
    }

    public final void setPullAnimationEnabled(boolean enabled) {
        pullAnimationEnabled = enabled;
        headerLayout.setPullAnimationEnabled(enabled);
        footerLayout.setPullAnimationEnabled(enabled);
    }

    public final void setPullDividerVisible(boolean visible) {
        headerLayout.setDividerVisible(visible);
        footerLayout.setDividerVisible(visible);
    }

    public final void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public final boolean getShowIndicator() {
        return showIndicator;
    }

    /** Whether the header's sub text (the last-update label) shows while refreshing. */
    public final void setShowViewWhileRefreshing(boolean show) {
        showViewWhileRefreshing = show;
        headerLayout.setSubVisibleWhenRefreshing(show);
        footerLayout.setSubVisibleWhenRefreshing(show);
    }

    public final boolean getShowViewWhileRefreshing() {
        return showViewWhileRefreshing;
    }

    /** Whether the header shows its labels (the last-update label) while pulling. */
    public final void setShowViewWhilePull(boolean show) {
        showViewWhilePull = show;
    }

    public final boolean getShowViewWhilePull() {
        return showViewWhilePull;
    }

    /** Whether the bottom refresh view (pull up from the end) may show. */
    public final void setShowBottomRefreshView(boolean show) {
        showBottomRefreshView = show;
    }

    public final boolean getShowBottomRefreshView() {
        return showBottomRefreshView;
    }
}
