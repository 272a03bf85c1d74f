package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Discovery.request.DiscoveryApi;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A list tab of PublicityPlatformActivity. The first page (firstCode, asked by onRefresh through
 * DiscoveryApi) replaces the list and the next one (firstCode + 1, asked by isListReady) appends
 * to it; pageFlag carries the paging cursor.
 */
public abstract class PublicityListFragment<T> extends BaseFragment implements ListPullCheck, PullToRefreshBase.OnRefreshListener<ListView> {
    HPullToRefreshListView listView;
    final DiscoveryApi manager = DiscoveryApi.getInstance();
    private BaseListAdapter<T> adapter;
    private String pageFlag;
    private final int firstCode;
    private final String path;

    PublicityListFragment(int firstCode, String path) {
        this.firstCode = firstCode;
        this.path = path;
    }

    abstract BaseListAdapter<T> newAdapter();

    /** Asks DiscoveryApi for the first page. */
    abstract void loadFirstPage();

    /** The request of the page after this cursor. */
    abstract TaskRequest pageRequest(String pageFlag);

    /** The rows of a page's answer. */
    abstract List<T> rows(Object ans);

    /** The cursor of the page after this answer's. */
    abstract String nextPageFlag(Object ans);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publicity_list, container, false);
        listView = (HPullToRefreshListView) view.findViewById(R.id.lv_publicity);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        listView.setHasMoreInitially(true);
        adapter = newAdapter();
        listView.getRefreshableView().setAdapter(adapter);
        // The refreshing state asks for the first page through onRefresh.
        listView.setRefreshing(true);
        return view;
    }

    @Override
    protected void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);
        if (result == null || (result.code != firstCode && result.code != firstCode + 1)) {
            return;
        }
        // A failed request keeps load-more on; an empty next page ends it.
        boolean hasMore = true;
        if (result.isValid() && result.retryCount == 0) {
            List<T> rows = rows(result.tag);
            if (result.code == firstCode) {
                pageFlag = nextPageFlag(result.tag);
                adapter.setItems(rows);
            } else if (rows == null || rows.isEmpty()) {
                hasMore = false;
            } else {
                pageFlag = nextPageFlag(result.tag);
                adapter.addItems(rows);
            }
        } else {
            showToast(result.message);
        }
        listView.setRefreshCompleteWithWait(true, hasMore);
    }

    @Override
    public final boolean isListReady(HPullToRefreshListView view) {
        if (!NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            showToast("网络未连接！");
            listView.setRefreshCompleteWithWait(true, true);
            return false;
        }
        // An empty cursor means the last page is shown.
        if (TextUtils.isEmpty(pageFlag)) {
            listView.setRefreshCompleteWithWait(true, false);
        } else {
            TaskRequest request = pageRequest(pageFlag);
            request.callback = new WeakReference<>(this);
            request.dbTaskId = firstCode + 1;
            request.url = ServerConfig.apiBaseUrl + path;
            manager.sendPostRequest(request);
        }
        return true;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            pageFlag = "";
            loadFirstPage();
        } else {
            showToast("网络未连接！");
            listView.setRefreshCompleteWithWait(true, true);
        }
    }

    @Override
    public final void onRefreshComplete() {
    }
}
