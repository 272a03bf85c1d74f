/*
 * Passes a tap on a web view's load-more footer to the web view's setLoadMore with the manual
 * event source, ignoring the footer state.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import android.view.View;

final class WebViewLoadMoreClickListener implements View.OnClickListener {

	final WebViewLoadMoreFooter footer;

	WebViewLoadMoreClickListener(WebViewLoadMoreFooter footer) {
		this.footer = footer;
	}

	@Override
	public final void onClick(View v) {
		footer.webView.setLoadMore(HPullToRefreshWebView.EventSource.MANUAL);
	}

}
