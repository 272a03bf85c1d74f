/*
 * Gives each thread its own Calendar, created on first get by Calendar.getInstance, so no two
 * threads share one mutable instance.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import java.util.Calendar;

final class ListCalendarHolder extends ThreadLocal<Calendar> {
    final HPullToRefreshListView listView;

    ListCalendarHolder(HPullToRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    protected final Calendar initialValue() {
        return Calendar.getInstance();
    }
}
