/*
 * Shows the user's joined activities in a pull-to-refresh list with paged loading. A pull refresh
 * posts a request for 10 items under task 302 with an empty page flag. Reaching the end posts a
 * request for 5 items under task 303, carrying the page flag of the last item loaded so far. Both
 * answers come back through onBusinessResultMainThread: 302 fills the list with setItems and 303
 * appends with addItems, and each updates pageFlag, the only cursor the two paths share. An empty
 * pageFlag stops further paging, and a HackRefOne event sets the list refreshing again.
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
import cn.com.zenvinia.mlsz.module.Activities.ui.OnItemClickListener;
import cn.com.zenvinia.mlsz.module.Activities.ui.RegistDetailActivity;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.api.request.MyActivitiesAttendRequest;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDataAns;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MyActivitiesCollectionFragment extends
        BaseFragment implements ListPullCheck, OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private ActivitiesAdapter adapter;

    private HPullToRefreshListView listView;

    /**
     * Cursor for the next load-more request, taken from the last item received. Null or empty
     * means no further page is requested.
     */
    private String pageFlag;

    private MineRequestManager memberRequests = MineRequestManager.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_collection, container, false);

        listView = (HPullToRefreshListView) view.findViewById(R.id.listView_collection);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);

        listView.setHasMoreInitially(true);

        adapter = new ActivitiesAdapter(getActivity());
        // Item taps come back to onItemClick in this fragment.
        adapter.itemClickListener = this;
        adapter.enableHighlight();

        listView.getRefreshableView().setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must stay paired with the unregister in onDestroyView, since EventBus throws when the
        // same subscriber registers twice.
        EventBus.getDefault().register(this);

        showEmptyView(listView);

        // Puts the list into its refreshing state when the view first appears, the same call the
        // HackRefOne event uses to reload.
        listView.setRefreshing(true);
    }

    @Override
    protected void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);

        if (result != null) {
            // The cases match the dbTaskId values set on requests: 302 in onRefresh and 303 in
            // isListReady.
            switch (result.code) {
                case 302:
                    if (result.isValid()) {
                        // Data is used only when retryCount is 0; any other count shows the
                        // result's message instead.
                        if (result.retryCount == 0) {
                            List<CloudActivities$ActivitisDataAns> collectionList
                                    = (List<CloudActivities$ActivitisDataAns>) result.tag;
                            if (collectionList != null) {
                                // With an empty first page, setItems still runs, and pageFlag
                                // is cleared so no further page is requested.
                                int len = collectionList.size();
                                if (len > 0) {
                                    pageFlag = collectionList.get(len - 1).getPage_flag();
                                } else {
                                    pageFlag = "";
                                }
                                // Refresh uses setItems, while the 303 case uses addItems on the
                                // same adapter.
                                adapter.setItems(collectionList);
                            }
                        } else {
                            showToast(result.message);
                        }
                    } else {
                        showToast(result.message);
                    }
                    // Within case 302 this runs for valid and invalid results alike, so the
                    // refreshing state is ended either way.
                    listView.setRefreshCompleteWithWait(true, true);
                    break;
                case 303:
                    // Stays false unless a non-empty page arrives, and is passed as the second
                    // argument of setRefreshCompleteWithWait below.
                    boolean flag = false;
                    if (result.isValid()) {
                        if (result.retryCount == 0) {
                            Object tag = result.tag;
                            if (tag != null && tag instanceof List) {
                                List<CloudActivities$ActivitisDataAns> collectionList
                                        = (List<CloudActivities$ActivitisDataAns>) result.tag;
                                int len = collectionList.size();
                                // An empty page leaves pageFlag unchanged and adds no rows, so the
                                // flag passed below stays false.
                                if (len > 0) {
                                    flag = true;
                                    pageFlag = collectionList.get(len - 1).getPage_flag();

                                    adapter.addItems(collectionList);
                                }
                            }
                        } else {
                            showToast(result.message);
                        }
                    } else {
                        // An invalid result shows its message only when MessageUtil does not treat
                        // it as empty.
                        if (!MessageUtil.isEmptyMessage(result.message)) {
                            showToast(result.message);
                        }
                    }
                    listView.setRefreshCompleteWithWait(true, flag);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean isListReady(HPullToRefreshListView view) {

        // Without network, paging is ended and false is returned. With network, true is returned
        // whether or not a request is sent.
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            // No page flag means there is nothing more to load, so loading ends here without a
            // request.
            if (TextUtils.isEmpty(pageFlag)) {
                listView.setRefreshCompleteWithWait(true, false);
            } else {
                // Asks for 5 items following pageFlag; the answer arrives as code 303.
                MyActivitiesAttendRequest request = new MyActivitiesAttendRequest(5, pageFlag);
                request.callback = new WeakReference<>(this);
                request.dbTaskId = 303;
                request.url = ServerConfig.apiBaseUrl + "member/myJoinList";
                memberRequests.sendPostRequest(request);
            }
        } else {
            listView.setRefreshCompleteWithWait(true, true);

            return false;
        }

        return true;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            // Asks for 10 items from the start, with an empty flag; the answer arrives as code 302
            // and resets pageFlag.
            MyActivitiesAttendRequest request = new MyActivitiesAttendRequest(10, "");
            request.callback = new WeakReference<>(this);
            request.dbTaskId = 302;
            request.url = ServerConfig.apiBaseUrl + "member/myJoinList";
            memberRequests.sendPostRequest(request);
        } else {
            showToast("网络未连接，请稍候重试！");
            listView.setRefreshCompleteWithWait(true, true);
        }
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void onItemClick(CloudActivities$ActivitisDataAns activitisDataAns) {
        Analytics.onEvent("1046");

        // Skipped while the fragment is detached, since getActivity() then returns null.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), RegistDetailActivity.class);
            // The detail screen receives the flag "collect" and the tapped item's id.
            intent.putExtra("intent_flag", "collect");

            intent.putExtra("activities_id", activitisDataAns.getId());
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HackRefOne hackRefOne) {
        if (hackRefOne != null) {
            // Any non-null HackRefOne event puts the list back into its refreshing state.
            listView.setRefreshing(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }
}
