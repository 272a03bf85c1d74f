/*
 * Gives each thread its own Calendar, made by Calendar.getInstance() on that thread's first get(),
 * and keeps a list-view reference.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import java.util.Calendar;

final class GestureListCalendarLocal extends ThreadLocal {
    final HPullToRefreshGestureListView listView;

    GestureListCalendarLocal(HPullToRefreshGestureListView listView) {
        this.listView = listView;
    }

    @Override
    protected final Object initialValue() {
        return Calendar.getInstance();
    }
}
