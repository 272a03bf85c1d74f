/*
 * Supplies every thread with its own Calendar, built lazily by Calendar.getInstance, so threads
 * never share one mutable instance.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import java.util.Calendar;

final class WebViewCalendarHolder extends ThreadLocal<Calendar> {
    final HPullToRefreshWebView webView;

    WebViewCalendarHolder(final HPullToRefreshWebView webView) {
        this.webView = webView;
    }

    @Override
    protected final Calendar initialValue() {
        return Calendar.getInstance();
    }
}
