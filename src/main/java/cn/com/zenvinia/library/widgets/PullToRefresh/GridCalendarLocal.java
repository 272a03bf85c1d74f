/*
 * Gives each thread its own Calendar, set to the time of that thread's first get(), and keeps a
 * grid-view reference.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import java.util.Calendar;

final class GridCalendarLocal extends ThreadLocal {
    final HPullToRefreshGridView gridView;

    GridCalendarLocal(HPullToRefreshGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    protected final Object initialValue() {
        return Calendar.getInstance();
    }
}
