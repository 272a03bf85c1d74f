/*
 * Declares no methods; NoDataEmptyView only stores an instance of it.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

public interface OnInflatedListener {
}
