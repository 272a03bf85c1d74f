/*
 * Stand-in for the pull-to-refresh fork's PullToRefreshWebView (not served by any registry):
 * wraps a WebView, written from this project's callers.
 */
package com.handmark.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    public PullToRefreshWebView(Context context) {
        super(context);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshWebView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        // Unlike the pull-to-refresh library, nothing here reloads the page on a pull or ends the
        // refresh once it loads.
        WebView webView = new WebView(context, attrs);
        webView.setId(android.view.View.NO_ID);
        return webView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        WebView webView = getRefreshableView();
        float contentHeight = webView.getContentHeight() * webView.getScale();
        return webView.getScrollY() >= Math.floor(contentHeight) - webView.getHeight();
    }
}
