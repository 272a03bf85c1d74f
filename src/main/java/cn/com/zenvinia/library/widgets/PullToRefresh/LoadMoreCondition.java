package cn.com.zenvinia.library.widgets.PullToRefresh;

/**
 * Lets callers decide whether the next page may be loaded.
 */
public interface LoadMoreCondition {

    /**
     * 다음데이터 로딩 가능여부 체크
     */
    public boolean canLoadMore();
}
