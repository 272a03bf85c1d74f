/*
 * Stand-in for the pull-to-refresh fork's PullToRefreshGridView (not served by any registry):
 * wraps an internal.HeaderAndFootGridView, written from this project's callers.
 */
package com.handmark.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.internal.EmptyViewMethodAccessor;
import com.handmark.pulltorefresh.internal.HeaderAndFootGridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<HeaderAndFootGridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshGridView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected HeaderAndFootGridView createRefreshableView(Context context, AttributeSet attrs) {
        HeaderAndFootGridView gridView = new InternalGridView(this, context, attrs);
        gridView.setId(android.R.id.list);
        return gridView;
    }

    /** A grid whose setEmptyView goes to the pull-to-refresh parent. */
    static class InternalGridView extends HeaderAndFootGridView implements EmptyViewMethodAccessor {
        private final PullToRefreshAdapterViewBase<?> parent;

        InternalGridView(PullToRefreshAdapterViewBase<?> parent, Context context, AttributeSet attrs) {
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
