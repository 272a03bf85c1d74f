/*
 * Stand-in for the pull-to-refresh fork's EmptyViewMethodAccessor (not served by any registry):
 * a wrapped list whose own setEmptyView hands the view to its pull-to-refresh parent implements
 * this, so the parent can still set the list's empty view directly.
 */
package com.handmark.pulltorefresh.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {
    /** Calls the list's own (super) setEmptyView. */
    void setEmptyViewInternal(View emptyView);
}
