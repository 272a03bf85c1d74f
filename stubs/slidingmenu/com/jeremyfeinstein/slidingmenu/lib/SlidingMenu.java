/*
 * Stand-in for the SlidingMenu fork (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu, not served
 * by any registry), written from this project's callers (MainActivity, SlidingFragmentActivity):
 * a menu view behind the content; the content slides right to show it, by dragging or by
 * toggle/showMenu/showContent. Also the fork's own setters: setBackgroundImage, setHideView and
 * setPageChangeListener.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    /** Touch modes: drag from the left margin only, from anywhere, or not at all. */
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    /** attachToActivity: slide the activity's content view. */
    public static final int SLIDING_CONTENT = 1;

    static final int ANIMATION_DURATION_MS = 250;
    /** Width of the left margin that starts a drag in TOUCHMODE_MARGIN, in dp. */
    static final int MARGIN_DP = 48;

    /** Draws a view with a changed canvas as the menu opens; percentOpen runs from 0 to 1. */
    public interface CanvasTransformer {
        void transformCanvas(Canvas canvas, float percentOpen);
    }

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    /**
     * Told of the sliding as of a two-page pager: page 0 is the menu, page 1 the content.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    private final FrameLayout behindView;
    private final FrameLayout aboveView;
    private View menu;
    private View content;

    private boolean slidingEnabled = true;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int touchModeBehind = TOUCHMODE_MARGIN;
    private int behindOffset;
    private float behindScrollScale = 0.33f;
    private boolean fadeEnabled = true;
    private float fadeDegree = 0.33f;
    private CanvasTransformer behindCanvasTransformer;
    private CanvasTransformer aboveCanvasTransformer;
    private OnOpenedListener onOpenedListener;
    private OnClosedListener onClosedListener;
    private OnPageChangeListener pageChangeListener;
    private View hideView;

    /** How far the content is slid right, in pixels. */
    private int offset;
    /** Whether the menu is open or opening. */
    private boolean menuOpen;
    private ValueAnimator animator;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;
    private boolean tracking;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        behindView = new FrameLayout(context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                // A closed menu takes no touches: those the content leaves go nowhere.
                return offset > 0 && super.dispatchTouchEvent(event);
            }
        };
        aboveView = new FrameLayout(context);
        addView(behindView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(aboveView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    // ---------------------------------------------------------------- views

    /** Moves the activity's content view into this menu and puts the menu in its place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        View activityContent = contentParent.getChildAt(0);
        if (activityContent != null) {
            contentParent.removeView(activityContent);
        }
        contentParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activityContent != null) {
            setContent(activityContent);
        }
    }

    public void setContent(View view) {
        if (content != null) {
            aboveView.removeView(content);
        }
        content = view;
        aboveView.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getContent() {
        return content;
    }

    public void setMenu(View view) {
        if (menu != null) {
            behindView.removeView(menu);
        }
        menu = view;
        behindView.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getMenu() {
        return menu;
    }

    // ---------------------------------------------------------------- open and close

    public boolean isMenuShowing() {
        return menuOpen;
    }

    public void showMenu(boolean animate) {
        menuOpen = true;
        slideTo(menuWidth(), animate);
    }

    public void showContent(boolean animate) {
        menuOpen = false;
        slideTo(0, animate);
    }

    public void toggle(boolean animate) {
        if (isMenuShowing()) {
            showContent(animate);
        } else {
            showMenu(animate);
        }
    }

    private int menuWidth() {
        return Math.max(0, getWidth() - behindOffset);
    }

    private void slideTo(final int target, boolean animate) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate || target == offset) {
            setOffset(target);
            settled(target);
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                setOffset(value);
                if (value == target) {
                    settled(target);
                }
            }
        });
        animator.start();
    }

    private void settled(int target) {
        boolean open = menuOpen;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(open ? 0 : 1);
        }
        if (open && onOpenedListener != null) {
            onOpenedListener.onOpened();
        } else if (!open && onClosedListener != null) {
            onClosedListener.onClosed();
        }
    }

    private void setOffset(int newOffset) {
        int width = menuWidth();
        offset = Math.max(0, Math.min(newOffset, width));
        float percentOpen = width == 0 ? 0f : offset / (float) width;
        aboveView.setTranslationX(offset);
        behindView.setTranslationX((offset - width) * behindScrollScale);
        if (hideView != null) {
            hideView.setAlpha(1f - percentOpen);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(0, 1f - percentOpen, width - offset);
        }
        invalidate();
    }

    private float percentOpen() {
        int width = menuWidth();
        return width == 0 ? 0f : offset / (float) width;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps an open menu open at the new width.
        if (menuOpen) {
            setOffset(menuWidth());
        }
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        CanvasTransformer transformer = child == aboveView ? aboveCanvasTransformer
                : child == behindView ? behindCanvasTransformer : null;
        if (transformer == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
        canvas.save();
        transformer.transformCanvas(canvas, percentOpen());
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return result;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (fadeEnabled && offset > 0) {
            // Darkens the visible part of the menu, less as it opens.
            int alpha = (int) (fadeDegree * 255 * (1f - percentOpen()));
            canvas.save();
            canvas.clipRect(0, 0, offset, getHeight());
            canvas.drawARGB(alpha, 0, 0, 0);
            canvas.restore();
        }
    }

    // ---------------------------------------------------------------- touch

    private boolean canStartDrag(float x) {
        if (!slidingEnabled) {
            return false;
        }
        if (offset > 0) {
            // With the menu out, the content part takes drags and taps back to the content;
            // TOUCHMODE_FULLSCREEN takes drags on the menu too.
            return touchModeBehind == TOUCHMODE_FULLSCREEN || touchModeBehind == TOUCHMODE_MARGIN && x >= offset;
        }
        switch (touchModeAbove) {
            case TOUCHMODE_FULLSCREEN:
                return true;
            case TOUCHMODE_MARGIN:
                return x <= MARGIN_DP * getResources().getDisplayMetrics().density;
            default:
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                tracking = canStartDrag(downX);
                // A touch on the slid-out content closes the menu, so it goes to this view.
                return tracking && offset > 0 && downX >= offset;
            case MotionEvent.ACTION_MOVE:
                if (tracking && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = event.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                tracking = canStartDrag(downX);
                return tracking;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    if (animator != null) {
                        animator.cancel();
                        animator = null;
                    }
                    setOffset(offset + (int) (event.getX() - lastX));
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!tracking) {
                    return false;
                }
                tracking = false;
                if (dragging) {
                    dragging = false;
                    if (offset > menuWidth() / 2) {
                        showMenu(true);
                    } else {
                        showContent(true);
                    }
                } else if (offset > 0 && downX >= offset) {
                    showContent(true);
                }
                return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- settings

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public boolean isSlidingEnabled() {
        return slidingEnabled;
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void setTouchModeBehind(int touchMode) {
        touchModeBehind = touchMode;
    }

    /** How much of the content stays in view when the menu is open, in pixels. */
    public void setBehindOffset(int offsetPixels) {
        behindOffset = offsetPixels;
        // The menu is as wide as it opens, so all of it shows beside the content.
        ((LayoutParams) behindView.getLayoutParams()).rightMargin = offsetPixels;
        requestLayout();
    }

    public void setBehindOffsetRes(int resId) {
        setBehindOffset(getResources().getDimensionPixelSize(resId));
    }

    /** How fast the menu moves against the content: 0 stays put, 1 moves with it. */
    public void setBehindScrollScale(float scale) {
        behindScrollScale = scale;
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public void setBehindCanvasTransformer(CanvasTransformer transformer) {
        behindCanvasTransformer = transformer;
    }

    public void setAboveCanvasTransformer(CanvasTransformer transformer) {
        aboveCanvasTransformer = transformer;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        onClosedListener = listener;
    }

    public void setPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** The background behind both the menu and the content (a drawable or colour resource). */
    public void setBackgroundImage(int resId) {
        setBackgroundResource(resId);
    }

    /** A view that fades out as the menu opens and is hidden while it is open. */
    public void setHideView(View view) {
        hideView = view;
        if (view != null) {
            view.setAlpha(1f - percentOpen());
        }
    }
}
