/*
 * Declares a single callback, isReady, that gives its caller a boolean readiness flag.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

public interface SwipeListPullCheck {
    boolean isReady();
}
