/*
 * Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, not served by the registries
 * reached here), written from this project's callers: a ListView whose rows swipe left to show
 * the menu that a SwipeMenuCreator builds; a tap on a menu item goes to the
 * OnMenuItemClickListener.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Menus open only by a swipe to the left. There is no setter for the swipe direction, the open and
 * close interpolators, or the swipe and menu-state listeners that the library's list view has, and
 * no smoothOpenMenu for a position.
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private int startOffset;
    private boolean swiping;
    private SwipeMenuLayout touchedLayout;
    private SwipeMenuLayout openLayout;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public SwipeMenuCreator getMenuCreator() {
        return menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(this, adapter));
    }

    /** Called by a row when one of its menu items is tapped. */
    void onMenuItemClick(SwipeMenuLayout layout, int index) {
        boolean keepOpen = false;
        if (onMenuItemClickListener != null) {
            // The listener here is a top-level interface and gets the row view; the library's
            // nested listener instead gets the position, the row's SwipeMenu and the item index.
            keepOpen = onMenuItemClickListener.onMenuItemClick(layout, layout.position, index);
        }
        if (!keepOpen) {
            layout.smoothClose();
            if (openLayout == layout) {
                openLayout = null;
            }
        }
    }

    /** Closes the open menu, if any. */
    public void closeMenu() {
        if (openLayout != null) {
            openLayout.smoothClose();
            openLayout = null;
        }
    }

    private SwipeMenuLayout layoutAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }

    /** @return true when the down event only closed an open menu and is consumed. */
    private boolean onDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        swiping = false;
        touchedLayout = layoutAt(downX, downY);
        startOffset = touchedLayout != null ? touchedLayout.getScrollX() : 0;
        if (openLayout != null) {
            boolean onOpenMenu = touchedLayout == openLayout && downX >= getWidth() - openLayout.menuWidth;
            if (!onOpenMenu) {
                closeMenu();
                touchedLayout = null;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (onDown(event)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSwipe(event)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    private boolean startSwipe(MotionEvent event) {
        if (!swiping && touchedLayout != null && touchedLayout.menuWidth > 0) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                swiping = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (onDown(event)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSwipe(event)) {
                    touchedLayout.swipeTo(startOffset + (int) (downX - event.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    if (touchedLayout.getScrollX() > touchedLayout.menuWidth / 2) {
                        touchedLayout.smoothOpen();
                        openLayout = touchedLayout;
                    } else {
                        touchedLayout.smoothClose();
                        if (openLayout == touchedLayout) {
                            openLayout = null;
                        }
                    }
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
