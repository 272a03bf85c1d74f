/*
 * Tags where a load-more request came from; the list's idle-scroll check passes AUTO.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

/**
 * 加载更多来源
 */
public enum HPullToRefreshListView$EventSource {
    AUTO, MANUAL
}
