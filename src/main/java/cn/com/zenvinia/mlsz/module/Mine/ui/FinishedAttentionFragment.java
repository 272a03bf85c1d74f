/*
 * Shows the user's finished attention items as a pull-to-refresh list that loads further pages on
 * demand. onRefresh requests the first page, and isListReady requests the next page using pageFlag
 * taken from the last item received. Results come back to onBusinessResultMainThread under code
 * 309, which replaces the items, or 310, which appends them, and each result ends the refresh
 * indicator. The fragment is on the default EventBus from onCreate to onDestroy, and a HackRefFour
 * event restarts the refresh. Row taps travel from TipOffAdapter to DetailNavigationListener.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.event.HackRefFour;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.protocol.CloudMine;
import cn.com.zenvinia.mlsz.protocol.CloudMine$TipOffInfo;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FinishedAttentionFragment extends BaseFragment implements ListPullCheck, PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Both request calls below are given this fragment as the callback argument.
     */
    private MineRequestManager apiClient = MineRequestManager.getInstance();

    private HPullToRefreshListView listView;
    private TipOffAdapter adapter;
    /**
     * This is the paging cursor: the page_flag of the last item received. While it is null or
     * empty, isListReady requests no further page.
     */
    private String pageFlag;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myattention_finish, container, false);
        listView = (HPullToRefreshListView) view.findViewById(R.id.listView_attention_finish);
        listView.setOnRefreshListener(this);
        // This fragment is both the refresh listener and the load-more check, through
        // ListPullCheck.
        listView.setOnLoadMoreListener(this);
        listView.setHasMoreInitially(true);

        adapter = new TipOffAdapter(getActivity());
        // Taps on rows are routed through this listener to the detail screen.
        adapter.itemListener = new DetailNavigationListener(this);
        // Replaces the adapter's default C1 color with C10 for the status titles in this list.
        adapter.highlightColor = getResources().getColor(R.color.C10);

        listView.getRefreshableView().setAdapter(adapter);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty placeholder is set up first. setRefreshing(true) is how this fragment starts a
        // load, both here and in the HackRefFour handler.
        showEmptyView(listView);
        listView.setRefreshing(true);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected final void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);
        if (result != null) {
            boolean success;
            switch (result.code) {
                // First page. pageFlag comes from the last item. The list is replaced even when
                // empty or null, and pageFlag is then cleared.
                case 309:
                    // Success needs a valid result with retryCount 0. Otherwise the server message
                    // is shown, and the current items and pageFlag are kept.
                    success = result.isValid() && result.retryCount == 0;
                    if (success) {
                        List<CloudMine$TipOffInfo> items = (List<CloudMine$TipOffInfo>) result.tag;
                        // For example, with items [a, b, c], pageFlag becomes c's page_flag, and
                        // the next load-more sends it.
                        pageFlag = null;
                        if (items != null) {
                            int size = items.size();
                            if (size > 0) {
                                pageFlag = items.get(size - 1).getPage_flag();
                            }
                        }
                        adapter.setItems(items);
                    } else {
                        showToast(result.message);
                    }
                    // Both outcomes end the refresh with the second argument true; in case 310
                    // that argument carries hasMore. So load-more stays possible after a failed
                    // first page.
                    listView.setRefreshCompleteWithWait(true, true);
                    break;
                // Appended page. An empty list or a tag that is not a List turns further loading
                // off. A failed request keeps hasMore true, so the user can try again.
                case 310:
                    boolean hasMore = true;
                    success = result.isValid() && result.retryCount == 0;
                    if (success) {
                        success = result.tag != null && result.tag instanceof List;
                        if (success) {
                            List<CloudMine$TipOffInfo> items = (List<CloudMine$TipOffInfo>) result.tag;
                            hasMore = items.size() > 0;
                            if (hasMore) {
                                int size = items.size();
                                if (size > 0) {
                                    // pageFlag advances only when items arrive, so an empty page
                                    // leaves the old cursor in place.
                                    pageFlag = items.get(size - 1).getPage_flag();
                                }
                                adapter.addItems(items);
                            }
                        } else {
                            hasMore = false;
                        }
                    } else {
                        showToast(result.message);
                    }
                    listView.setRefreshCompleteWithWait(true, hasMore);
                    break;
            }
        }
    }

    @Override
    public final boolean isListReady(HPullToRefreshListView currentList) {
        // The method returns false only without network, and then the refresh ends with more-data
        // left on. With network and an empty pageFlag there is no next page, so the refresh ends
        // with more-data off. Otherwise the page after pageFlag is requested. Both network cases
        // return true.
        boolean canLoadMore = true;
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            if (TextUtils.isEmpty(pageFlag)) {
                listView.setRefreshCompleteWithWait(true, false);
            } else {
                apiClient.requestAttentionListByFilter(1, pageFlag, this);
            }
        } else {
            listView.setRefreshCompleteWithWait(true, true);
            canLoadMore = false;
        }
        return canLoadMore;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Without network, the user sees a notice and the refresh indicator is closed. Nothing is
        // requested.
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            apiClient.requestAttentionList(1, this);
        } else {
            showToast("网络未连接，请稍候重试！");
            listView.setRefreshCompleteWithWait(true, true);
        }
    }

    @Override
    public final void onRefreshComplete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(HackRefFour hack) {
        // Any non-null HackRefFour posted on the default bus reloads the list. ThreadMode.MAIN
        // delivers it on the main thread.
        if (hack != null) {
            listView.setRefreshing(true);
        }
    }
}
