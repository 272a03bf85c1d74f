/*
 * Keeps a separate Calendar per thread, made on first get with Calendar.getInstance, so one
 * thread's changes never reach another thread's instance.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import java.util.Calendar;

final class SwipeListCalendarHolder extends ThreadLocal<Calendar> {
    final HPullToRefreshSwipeListView swipeListView;

    SwipeListCalendarHolder(HPullToRefreshSwipeListView swipeListView) {
        this.swipeListView = swipeListView;
    }

    @Override
    protected final Calendar initialValue() {
        return Calendar.getInstance();
    }
}
