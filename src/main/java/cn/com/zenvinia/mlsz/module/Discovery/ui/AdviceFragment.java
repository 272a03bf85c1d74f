package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.event.AdviceChangedEvent;
import cn.com.zenvinia.mlsz.module.Discovery.request.DiscoveryApi;
import cn.com.zenvinia.mlsz.module.Discovery.request2.AdviceListRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceListAns;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The planning-advice (规划建言) tab of PublicityPlatformActivity. Results with code 806 (first
 * page) replace the list and 807 (next page, requested by isListReady) append to it; pageFlag
 * carries the paging cursor. A row opens AdviceDetailActivity; a published advice
 * (AdviceChangedEvent) reloads the list.
 */
public class AdviceFragment extends BaseFragment implements ListPullCheck, PullToRefreshBase.OnRefreshListener<ListView> {
    private HPullToRefreshListView listView;
    private DiscoveryApi manager = DiscoveryApi.getInstance();
    private AdviceAdapter adapter;
    private String pageFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publicity_list, container, false);
        listView = (HPullToRefreshListView) view.findViewById(R.id.lv_publicity);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        listView.setHasMoreInitially(true);
        adapter = new AdviceAdapter(getActivity());
        ((ListView) listView.getRefreshableView()).setAdapter(adapter);
        // The refreshing state asks for the first page through onRefresh.
        listView.setRefreshing(true);
        return view;
    }

    @Override
    protected void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);
        if (result == null) {
            return;
        }
        switch (result.code) {
            case 806:
                if (result.isValid() && result.retryCount == 0) {
                    CloudDiscover$AdviceListAns ans = (CloudDiscover$AdviceListAns) result.tag;
                    pageFlag = ans.getPage_flag();
                    adapter.setItems(ans.getList());
                } else {
                    showToast(result.message);
                }
                listView.setRefreshCompleteWithWait(true, true);
                break;
            case 807: {
                // A failed request keeps load-more on; an empty page ends it.
                boolean hasMore = true;
                if (result.isValid() && result.retryCount == 0) {
                    CloudDiscover$AdviceListAns ans = (CloudDiscover$AdviceListAns) result.tag;
                    if (ans.getList() == null || ans.getList().isEmpty()) {
                        hasMore = false;
                    } else {
                        pageFlag = ans.getPage_flag();
                        adapter.addItems(ans.getList());
                    }
                } else {
                    showToast(result.message);
                }
                listView.setRefreshCompleteWithWait(true, hasMore);
                break;
            }
            default:
                break;
        }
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
            AdviceListRequest request = new AdviceListRequest(pageFlag);
            request.callback = new WeakReference<>(this);
            request.dbTaskId = 807;
            request.url = ServerConfig.apiBaseUrl + "comadvice/adviceList";
            manager.sendPostRequest(request);
        }
        return true;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            pageFlag = "";
            manager.getAdviceList(pageFlag, this);
        } else {
            showToast("网络未连接！");
            listView.setRefreshCompleteWithWait(true, true);
        }
    }

    @Override
    public final void onRefreshComplete() {
    }

    /** PublishAdviceActivity posts this after a publish: the list loads its first page again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdviceChangedEvent event) {
        listView.setRefreshing(true);
    }
}
