/*
 * Stand-in for the pull-to-refresh fork's PullToRefreshSwipeListView (not served by any
 * registry): wraps a com.baoyz.swipemenulistview.SwipeMenuListView, written from this project's
 * callers.
 */
package com.handmark.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.internal.EmptyViewMethodAccessor;

public class PullToRefreshSwipeListView extends PullToRefreshAdapterViewBase<SwipeMenuListView> {

    public PullToRefreshSwipeListView(Context context) {
        super(context);
    }

    public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshSwipeListView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
        SwipeMenuListView listView = new InternalSwipeListView(this, context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    /** A swipe list whose setEmptyView goes to the pull-to-refresh parent. */
    static class InternalSwipeListView extends SwipeMenuListView implements EmptyViewMethodAccessor {
        private final PullToRefreshAdapterViewBase<?> parent;

        InternalSwipeListView(PullToRefreshAdapterViewBase<?> parent, Context context, AttributeSet attrs) {
            super(context, attrs);
            this.parent = parent;
        }

        @Override
        public void setEmptyView(View emptyView) {
            parent.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            super.setEmptyView(emptyView);
        }
    }
}
