/*
 * Declares one callback, isReady, which returns a readiness flag to its caller.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

public interface GridPullCheck {
    boolean isReady();
}
