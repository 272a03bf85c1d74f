/*
 * Shows the latest complaint list for the selected area, with pull-to-refresh and load-more. Once
 * the view exists, it sends task 108 to the presenter. When that result arrives, it fills the list
 * and then requests the latest complaints for areaPos. Results coded 107 replace the list, and
 * results coded 109 append a page. pageFlag holds the page_flag of the last loaded item and serves
 * as the cursor for the next page; when it is empty, load-more ends with no more data. Row taps
 * arrive through NewItemCallback and open DetailActivity.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Disclose.api.DiscloseApi;
import cn.com.zenvinia.mlsz.module.Disclose.request.DisclosePageDataRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DisclosePageDataAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ExplodeInfo;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.List;

public class DiscloseFragment extends ScrollTabFragment implements ListPullCheck, NewItemCallback, PullToRefreshBase.OnRefreshListener<ListView> {

    protected static final String TAG = DiscloseFragment.class.getSimpleName();
    /**
     * Package-private: DiscloseScrollListener reads its refreshing state to decide whether to
     * report scrolling.
     */
    HPullToRefreshListView listView;
    private NewAdapter newAdapter;
    private DiscloseApi presenter = DiscloseApi.getInstance();
    /**
     * Read once when the fragment is constructed, from the stored "AreaPos" preference with "0" as
     * the default. Later changes arrive through setAreaName.
     */
    private String areaPos = PrefsUtils.getStringWithDefault("AreaPos", "0");
    /**
     * The page_flag of the last loaded item. Null or empty means no further page can be requested.
     */
    private String pageFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new, container, false);
        listView = (HPullToRefreshListView) view.findViewById(R.id.id_news_pull_list_view);
        // This fragment is both the refresh and the load-more listener. hasMore starts true so
        // load-more can fire before any result has arrived.
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        listView.setHasMoreInitially(true);

        // Pulls from the start and scrolling back to the top both end in syncScroll on this
        // fragment.
        listView.setOnPullEventListener(new DiscloseRefreshListener(this));
        listView.setOnScrollListener(new DiscloseScrollListener(this));
        newAdapter = new NewAdapter(getActivity());
        // Row taps reach onItemClick through this package-private field.
        newAdapter.itemClickListener = this;
        listView.getRefreshableView().setAdapter(newAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmptyView(listView);
        // Task id 108 is the code matched in onBusinessResultMainThread. The callback is held
        // weakly, so a pending request does not keep the fragment reachable.
        TaskRequest request = new TaskRequest();
        request.dbTaskId = 108;
        request.callback = new WeakReference<>(this);
        presenter.sendDbRequest(request);
    }

    @Override
    protected final void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);
        if (result != null) {
            // Each case handles one kind of answer: 108 for the request from onViewCreated, 107
            // for a full replacement of the list, and 109 for the load-more page from isListReady.
            switch (result.code) {
                case 108:
                    if (result.isValid()) {
                        Object o = result.tag;
                        if (o != null
                                && o instanceof CloudDisclose$DisclosePageDataAns) {
                            List<CloudDisclose$ExplodeInfo> items = ((CloudDisclose$DisclosePageDataAns) o).getComplaint_list();
                            if (items != null ) {
                                int size = items.size();
                                if(size >0){
                                    // The cursor is taken from the last item. An empty list leaves
                                    // pageFlag unchanged.
                                    pageFlag = items.get(size-1).getPage_flag();
                                }
                            }
                            newAdapter.setItems(items);
                        }
                    }

                    // Runs whether or not the 108 result was valid, so the latest complaints for
                    // the current area are always requested after it.
                    presenter.requestLatestComplaints(areaPos,this);
                    break;
                case 107:
                    if (result.isValid()) {
                        Object o = result.tag;
                        List<CloudDisclose$ExplodeInfo> items = null;
                        // Cleared before parsing. A valid answer with no items or an unexpected
                        // tag type then leaves no cursor, and the next load-more stops at once. An
                        // invalid result skips this and keeps the old cursor.
                        pageFlag = null;
                        if (o != null
                                && o instanceof CloudDisclose$DisclosePageDataAns) {
                            items = ((CloudDisclose$DisclosePageDataAns) o).getComplaint_list();
                        }
                        if (items != null ) {
                            int size = items.size();
                            if(size >0){
                                pageFlag = items.get(size-1).getPage_flag();
                            }
                        }
                        newAdapter.setItems(items);

                    } else if (!MessageUtil.isEmpty(result.message)) {
                        showToast(result.message);
                    }
                    // Ends the refresh in every case, with more data still assumed.
                    listView.setRefreshCompleteWithWait(true, true);
                    break;

                case 109:
                    // hasMore stays true on an invalid result, so load-more can be retried. It
                    // turns false only on a valid answer that has no items or a tag of another
                    // type.
                    boolean hasMore = true;
                    if (result.isValid()) {
                        Object o = result.tag;
                        if (o != null && o instanceof CloudDisclose$DisclosePageDataAns) {
                            List<CloudDisclose$ExplodeInfo> items = ((CloudDisclose$DisclosePageDataAns) o)
                                    .getComplaint_list();
                            if (items != null && items.size() > 0) {
                                pageFlag = items.get(items.size()-1).getPage_flag();
                                // Appended, not replaced. For example, 10 rows plus a page of 10
                                // gives 20 rows, with pageFlag now taken from row 20.
                                newAdapter.addItems(items);
                            }else{
                                //有res,但是没数据了
                                hasMore = false;
                            }
                        } else {
                            hasMore = false;
                        }
                    } else {
                        if (!MessageUtil.isEmpty(result.message)) {
                            showToast(result.message);
                        }
                    }

                    listView.setRefreshCompleteWithWait(true, hasMore);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public final boolean isListReady(HPullToRefreshListView pehlListView) {
        // Returns true whenever the network is available, whether or not a page request is
        // actually sent.
        boolean handled = false;
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            // With no cursor, the load finishes at once and reports no more data instead of
            // sending a request.
            if (TextUtils.isEmpty(pageFlag)) {
                listView.setRefreshCompleteWithWait(true, false);
            } else {
                // The request carries "latest", the current area, 10, two nulls and the cursor.
                // Its answer is handled under code 109.
                DisclosePageDataRequest request = new DisclosePageDataRequest("latest", areaPos, 10, null, null, pageFlag);
                request.dbTaskId = 109;
                request.callback = new WeakReference<>(this);
                request.url = ServerConfig.apiBaseUrl + "comcomplaint/getlist";
                presenter.sendPostRequest(request);
            }
            handled = true;
        } else {
            // Offline, the load is ended but hasMore stays true, so load-more can try again later.
            listView.setRefreshCompleteWithWait(true, true);
        }

        return handled;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pehlListView) {
        // Offline, a toast is shown and the refresh is ended with more data still allowed, so the
        // pull indicator does not stay open.
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            presenter.requestLatestComplaints(areaPos, this);
        } else {
            showToast("请您检查手机是否联网！");
            listView.setRefreshCompleteWithWait(true, true);
        }
    }

    @Override
    public final void onRefreshComplete() {

    }

    @Override
    public final void onItemClick(CloudDisclose$ExplodeInfo info) {
        //统计代码
        Analytics.onEvent("1072");
        // getActivity is null once the fragment is detached. The id is passed as a String under
        // "new_id".
        if (info != null && getActivity() != null) {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("new_id", String.valueOf(info.getId()));
            startActivity(intent);
        }
    }

    @Override
    public final void setAreaName(String areaPos, String areaName) {
        super.setAreaName(areaPos, areaName);
        // Only a different area triggers a reload; setting the same area again does nothing.
        // areaPos is updated before setRefreshing, so any reload that follows uses the new value.
        if(!TextUtils.equals(this.areaPos, areaPos)){
            this.areaPos = areaPos;

            // listView is null before onCreateView. An early call then only stores the area, which
            // the first latest request after task 108 picks up.
            if (listView != null) {
                listView.setRefreshing(true);
            }
        }
    }
}
