package cn.com.zenvinia.library.widgets.PullToRefresh;

/**
 * HPullToRefreshListView控件使用此接口到达滚动列表是否准备好的标志
 * 
 */
public interface ListPullCheck {

    /**
     * 根据参数view的当前状态来返回列表是否准备好
     * 
     * @param view
     *            HPullToRefreshListView
     * @return 如果列表准备好允许用户继续用手势滚动控件返回true，否则返回false
     */
    boolean isListReady(HPullToRefreshListView view);
}
