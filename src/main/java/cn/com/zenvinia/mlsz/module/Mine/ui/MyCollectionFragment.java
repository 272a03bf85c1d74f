/*
 * Shows the collection list from member/myCollectList in a pull-to-refresh list that loads further
 * pages. onRefresh, the list's refresh listener, posts a first-page request with an empty page
 * flag. isListReady, the list's load-more check, posts a next-page request carrying the saved
 * pageFlag. Both requests use this fragment as a weak callback, and onBusinessResultMainThread
 * fills or extends the adapter and records the newest page flag. A HackRefOne event from EventBus
 * starts the refresh again, and tapping an item opens its detail screen.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.event.HackRefOne;
import cn.com.zenvinia.mlsz.module.Activities.ui.ActivitiesAdapter;
import cn.com.zenvinia.mlsz.module.Activities.ui.ActivitiesDetailActivity;
import cn.com.zenvinia.mlsz.module.Activities.ui.OnItemClickListener;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.api.request.MyActivitiesCollectionRequest;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDataAns;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh listener, load-more check and item click listener, so the list and the
 * adapter call straight back into this fragment.
 */
public class MyCollectionFragment extends BaseFragment implements ListPullCheck, OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    protected static final String TAG = MyCollectionFragment.class.getSimpleName();
    private HPullToRefreshListView listView;
    private ActivitiesAdapter adapter;
    /**
     * Taken once when the fragment is constructed; both the refresh request and the load-more
     * request are sent through it.
     */
    private MineRequestManager api = MineRequestManager.getInstance();
    /**
     * Paging cursor holding the page_flag of the last item received. Empty or null means there is
     * no next page, so isListReady stops sending requests. onRefresh never reads it and always
     * starts from an empty flag.
     */
    private String pageFlag;


    public MyCollectionFragment() {
    }

    /**
     * 初始化监听 事件分发
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so the HackRefOne subscriber stays
        // registered exactly as long as the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);

        listView = (HPullToRefreshListView) view.findViewById(R.id.listView_collection);
        listView.setOnRefreshListener(this);
        // This fragment implements ListPullCheck, whose isListReady method posts the next-page
        // request.
        listView.setOnLoadMoreListener(this);

        listView.setHasMoreInitially(true);

        adapter = new ActivitiesAdapter(getActivity());
        // Item taps in the adapter come back to onItemClick below.
        adapter.itemClickListener = this;
        adapter.enableHighlight();
        listView.getRefreshableView().setAdapter(adapter);

        return view;
    }

    @Override
    public final void onRefreshComplete() {
    }

    /**
     * 加载更多：有网络时请求下一页
     */
    @Override
    public final boolean isListReady(HPullToRefreshListView listView) {
        // 判断网络是否可用
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {

            // 如果页码标记有值，则请求下一页，如果没值则刷新完成
            if (TextUtils.isEmpty(pageFlag)) {
                // No cursor means the last page has already arrived, so the list is told it is
                // finished. This passes false in the slot that onBusinessResultMainThread fills
                // with hasMore.
                this.listView.setRefreshCompleteWithWait(true, false);
            } else {
                // The saved cursor goes into the request. 304 is the same number that the 304 case
                // of onBusinessResultMainThread handles.
                MyActivitiesCollectionRequest request = new MyActivitiesCollectionRequest(pageFlag);
                // Held weakly, so a pending request does not keep a destroyed fragment reachable.
                request.callback = new WeakReference<>(this);
                request.dbTaskId = 304;
                request.url = ServerConfig.apiBaseUrl + "member/myCollectList";
                api.sendPostRequest(request);
            }
        } else {
            this.listView.setRefreshCompleteWithWait(true, true);
            // Returns false only when offline; both cursor branches return true, even when no
            // request was sent.
            return false;
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmptyView(listView);
        // 数据开始重新加载
        listView.setRefreshing(true);
    }

    @Override
    public void onDestroy() {
        // 销毁Eventbus监听者
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    protected final void onBusinessResultMainThread(ResponseResult result) { // 在UI线程中执行，根据不同结果处理对应布局的显示
        super.onBusinessResultMainThread(result);
        if (result != null) {
            boolean hasMore = false;
            // The cases use the same numbers as the dbTaskId values set in onRefresh (301) and
            // isListReady (304).
            switch (result.code) {
                case 301:
                    if (result.isValid()) {
                        @SuppressWarnings("unchecked")
                        List<CloudActivities$ActivitisDataAns> datas = (List<CloudActivities$ActivitisDataAns>) result.tag;
                        if (datas != null && datas.size() > 0) {
                            // Example: a first page of 10 items stores the 10th item's page_flag,
                            // which the next isListReady sends. An empty or null list clears the
                            // cursor, so paging stops.
                            pageFlag = datas.get(datas.size() - 1).getPage_flag();
                        } else {
                            pageFlag = null;
                        }
                        adapter.setItems(datas);
                    } else {
                        showToast(result.message);
                    }
                    // Completion is reported with true in the second slot whether or not the
                    // refresh succeeded.
                    listView.setRefreshCompleteWithWait(true, true);
                    break;
                case 304:
                    // A page is accepted only when the result is valid and retryCount is zero.
                    // Otherwise the message is shown as a toast if it is not empty.
                    if (result.isValid() && result.retryCount == 0) {
                        Object tag = result.tag;
                        if (tag instanceof List) {
                            @SuppressWarnings("unchecked")
                            List<CloudActivities$ActivitisDataAns> datas = (List<CloudActivities$ActivitisDataAns>) tag;
                            // A tag that is empty or not a List adds nothing and leaves hasMore
                            // false.
                            if (datas.size() > 0) {
                                pageFlag = datas.get(datas.size() - 1).getPage_flag();
                                adapter.addItems(datas);
                                hasMore = true;
                            }
                        }
                    } else {
                        if (!MessageUtil.isEmpty(result.message)) {
                            showToast(result.message);
                        }
                    }
                    // hasMore is true only when a non-empty page was appended.
                    listView.setRefreshCompleteWithWait(true, hasMore);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshView) {
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            // A refresh always asks for the first page with an empty page flag, ignoring the saved
            // cursor. It uses dbTaskId 301 so that its reply lands in case 301.
            MyActivitiesCollectionRequest request = new MyActivitiesCollectionRequest("");
            request.callback = new WeakReference<>(this);
            request.dbTaskId = 301;
            request.url = ServerConfig.apiBaseUrl + "member/myCollectList";
            api.sendPostRequest(request);
        } else {
            showToast("网络未连接，请稍候重试！");
            // Offline: a toast is shown, then the pull indicator is completed without sending
            // anything.
            listView.setRefreshCompleteWithWait(true, true);
        }
    }

    //收到事件后重新刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HackRefOne event) {

        if (event != null){
            // The same call onViewCreated uses to start loading the list.
            listView.setRefreshing(true);
        }

    }

    @Override
    public final void onItemClick(CloudActivities$ActivitisDataAns data) {
        // getActivity returns null once the fragment is detached, so no Intent is built then.
        if (this.getActivity() != null) {
            Analytics.onEvent("1044");
            Intent intent = new Intent(this.getActivity(), ActivitiesDetailActivity.class);
            // The item's id travels under the activities_id extra key.
            intent.putExtra("activities_id", data.getId());
            startActivity(intent);
        }
    }
}
