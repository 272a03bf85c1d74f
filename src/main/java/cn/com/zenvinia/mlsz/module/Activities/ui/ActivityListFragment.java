/*
 * Shows the activities of one topic in a pull-to-refresh list and serves as one page of
 * ActivitiesFragment's pager. loadTopic first reads a cached list through a database request whose
 * task id is derived from the topic id, and that result shows the cached items before it starts a
 * refresh. onRefresh posts a first-page request (code 201) that sets the items. isListReady posts
 * a load-more request (code 203) that appends items. Each network result stores the last item's
 * page flag for the next page.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Activities.data.ActivitiesApi;
import cn.com.zenvinia.mlsz.module.Activities.request.ActivityDataTask;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDataAns;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own list's refresh and load-more listener and as the adapter's item click listener.
 */
public final class ActivityListFragment extends BaseFragment implements ListPullCheck, OnItemClickListener,
        PullToRefreshBase.OnRefreshListener<ListView> {


    private final ActivitiesApi requestManager = ActivitiesApi.getInstance();
    /**
     * Ids of topics already requested from the cache; only the keys matter. It stays null until
     * onCreateView runs.
     */
    private HashMap<String, String> loadedTopics;
    private HPullToRefreshListView listView;
    private ActivitiesAdapter adapter;
    private Activity activity;
    /**
     * Task id of the current topic's cached list; results whose code equals it are treated as
     * cache results.
     */
    private int requestCode;
    private String topicId;
    /**
     * Page flag of the last item shown, sent with the next load-more request; it starts empty.
     */
    private String pageFlag = "";

    @Override
    public final void onCreate(Bundle bl) {
        super.onCreate(bl);
        activity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activities_tab, container, false);
        listView = (HPullToRefreshListView) view.findViewById(R.id.lv_activities_tab);
        adapter = new ActivitiesAdapter(activity);
        adapter.itemClickListener = this;
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        listView.setHasMoreInitially(true);
        listView.getRefreshableView().setAdapter(adapter);
        showEmptyView(listView);
        // Created only here, so loadTopic only records the topic before the view exists; it is
        // loaded once the view is made.
        loadedTopics = new HashMap<>();
        // A topic handed in before the view existed is requested now.
        if (topicId != null) loadTopic(topicId);
        return view;
    }

    public final void loadTopic(String topicId) {
        // The id is stored even when the view is not ready, so onCreateView can pick it up.
        this.topicId = topicId;
        if (loadedTopics != null) {
            // Each topic is read from the cache at most once per view, so switching back to a
            // topic does not request it again.
            if (!loadedTopics.containsKey(this.topicId)) {
                loadedTopics.put(topicId, "true");
                // each topic gets its own request code for its cached list
                requestCode = Integer.parseInt(topicId) + 202 - 1000;
                requestManager.requestCode = requestCode;
                TaskRequest request = new TaskRequest();
                request.dbTaskId = requestCode;
                // Weakly held, so the pending request alone does not keep this page reachable.
                request.callback = new WeakReference<>(this);
                requestManager.sendDbRequest(request);
            }
        }
    }


    @Override
    protected final void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);
        if (result != null) {
            // The fixed codes 201 and 203 go to the network branches, even for a topic whose code
            // works out to one of them (ids 999 and 1001).
            if (result.code == requestCode && result.code != 201 && result.code != 203) {
                // Cached items are shown only for a valid first-try result with a non-empty list;
                // otherwise the current items stay.
                if (result.isValid() && result.retryCount == 0) {
                    Object tag = result.tag;
                    if (null != tag && tag instanceof List) {
                        List<CloudActivities$ActivitisDataAns> activitiesList = (List<CloudActivities$ActivitisDataAns>) tag;
                        if (activitiesList.size() > 0) {
                            adapter.setItems(activitiesList);
                        }
                    }
                }
                // With network, the list is put into its refreshing state, which in the
                // pull-to-refresh library calls onRefresh to fetch the first page.
                if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
                    listView.setRefreshing(true);
                }
            } else switch (result.code) {
                case 201:
                    try {
                        // An invalid result or a nonzero retryCount only toasts the message; the
                        // items and the page flag stay as they were.
                        if (result.isValid()) {
                            if (result.retryCount == 0) {
                                Object tag = result.tag;
                                if (null != tag && tag instanceof List) {
                                    List<CloudActivities$ActivitisDataAns> activitiesList = (List<CloudActivities$ActivitisDataAns>) tag;
                                    if (activitiesList.size() > 0) {
                                        // The last item's flag is what the next load-more request
                                        // sends.
                                        pageFlag = activitiesList.get(activitiesList.size() - 1).getPage_flag();
                                        adapter.setItems(activitiesList);
                                    }
                                }
                            } else showToast(result.message);
                        } else showToast(result.message);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        // In finally, so the refresh state ends even when handling throws, and
                        // more pages are still reported as available.
                        listView.setRefreshCompleteWithWait(true, true);
                    }

                    break;
                case 203: {
                    // hasMore becomes false only for a valid but empty page; a failed request
                    // leaves load-more on so it can be tried again.
                    boolean hasMore = true;
                    if (result.isValid()) {
                        List<CloudActivities$ActivitisDataAns> list = (List<CloudActivities$ActivitisDataAns>) result.tag;
                        if (null != list && list.size() > 0) {
                            adapter.addItems(list);
                            pageFlag = list.get(list.size() - 1).getPage_flag();
                        } else hasMore = false;
                    } else {
                        // Empty messages are not toasted.
                        if (!TextUtils.isEmpty(result.message)) showToast(result.message);
                    }
                    listView.setRefreshCompleteWithWait(true, hasMore);
                    break;
                }
            }
        }
    }

    @Override
    public final void onItemClick(CloudActivities$ActivitisDataAns data) {
        Analytics.onEvent("1094");
        String activitiesId = data.getId();
        Intent intent = new Intent(activity, ActivitiesDetailActivity.class);
        intent.putExtra("activities_id", activitiesId);
        startActivity(intent);
    }

    @Override
    public final boolean isListReady(HPullToRefreshListView lv) {
        // 加载更多
        boolean isReady = false;
        // Called when more items are wanted. It returns true once a request is sent; without
        // network it ends the loading state and returns false.
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            // Sends the topic and the page flag kept from the last result. topicId is still null
            // if no topic has been given yet.
            ActivityDataTask task = new ActivityDataTask(topicId, pageFlag);
            task.dbTaskId = 203;
            task.callback = new WeakReference<>(this);
            task.url = ServerConfig.apiBaseUrl + "comactivity/getList";
            requestManager.sendPostRequest(task);
            isReady = true;
        } else {
            showToast("请您检查手机是否联网！");
            lv.setRefreshCompleteWithWait(true, true);
        }
        return isReady;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            // An empty page flag asks for the first page; the topic's own request code goes along
            // as taskId.
            ActivityDataTask task = new ActivityDataTask(topicId, "");
            task.dbTaskId = 201;
            task.taskId = requestCode;
            task.callback = new WeakReference<>(this);
            task.url = ServerConfig.apiBaseUrl + "comactivity/getList";
            requestManager.sendPostRequest(task);
        }
        else {
            showToast("请您检查手机是否联网！");
            // Ends the refresh state, since no request will arrive to end it.
            listView.setRefreshCompleteWithWait(true, true);
        }
    }

    @Override
    public final void onRefreshComplete() {
    }
}
