/*
 * Stand-in for the pull-to-refresh fork's PullToRefreshListView (not served by any registry):
 * wraps a ListView, written from this project's callers.
 */
package com.handmark.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.internal.EmptyViewMethodAccessor;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new InternalListView(this, context, attrs);
        // The standard list id lets code that looks up android.R.id.list find it.
        listView.setId(android.R.id.list);
        return listView;
    }

    /** A ListView whose setEmptyView goes to the pull-to-refresh parent. */
    static class InternalListView extends ListView implements EmptyViewMethodAccessor {
        private final PullToRefreshAdapterViewBase<?> parent;

        InternalListView(PullToRefreshAdapterViewBase<?> parent, Context context, AttributeSet attrs) {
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
