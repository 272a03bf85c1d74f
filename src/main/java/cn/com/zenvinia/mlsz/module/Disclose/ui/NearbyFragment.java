/*
 * Shows nearby complaint items in a pull-to-refresh list, first from a database task and then from
 * the server. onViewCreated starts location updates and sends task 105; its branch fills the list
 * from that cached answer and then requests nearby data for the current location. A code 104
 * result replaces the items, stops location updates and ends the refresh; pulling down repeats the
 * nearby request. Load-more sends task 106 with pageFlag and appends what comes back, and row taps
 * open DetailActivity with the item's id.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Disclose.api.DiscloseApi;
import cn.com.zenvinia.mlsz.module.Disclose.request.DisclosePageDataRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DisclosePageDataAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ExplodeInfo;
import cn.com.zenvinia.mlsz.userData.LocationHelper;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.List;

public class NearbyFragment extends ScrollTabFragment implements ListPullCheck,
        NearbyItemCallback, PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Holds the adapter of this fragment's current view.
     */
    private NearbyAdapter listAdapter;
    private DiscloseApi requestManager;
    private LocationHelper userData;
    /**
     * Package-private so ListScrollListener can check isRefreshing while the list scrolls.
     */
    HPullToRefreshListView listView;
    /**
     * Paging cursor: the page_flag of the last item loaded; when it is null or empty, isListReady
     * ends load-more without sending a request.
     */
    private String pageFlag;
    protected static final String TAG = NearbyFragment.class.getSimpleName();

    public NearbyFragment() {
        super();
        requestManager = DiscloseApi.getInstance();
        userData = LocationHelper.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        listView = (HPullToRefreshListView) view.findViewById(
                R.id.id_nearby_pull_list_view);

        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        // Load-more is offered from the start, before any page or cursor has arrived.
        listView.setHasMoreInitially(true);
        listView.setOnPullEventListener(new PullEventListener(NearbyFragment.this));
        listView.setOnScrollListener(new ListScrollListener(NearbyFragment.this));

        listAdapter = new NearbyAdapter(getActivity());
        // Row taps come back to this fragment through onItemClick.
        listAdapter.itemClickListener = this;
        listView.getRefreshableView().setAdapter(listAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location updates start here and are stopped only in the 104 branch.
        userData.requestUpdates();
        showEmptyView(listView);
        TaskRequest request = new TaskRequest();
        // Task 105 goes through sendDbRequest; the WeakReference callback does not keep the
        // fragment from being garbage collected while the request runs.
        request.dbTaskId = 105;
        request.callback = new WeakReference<>(this);
        requestManager.sendDbRequest(request);

    }

    @Override
    protected final void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);
        if (result != null) {
            switch (result.code) {
                case 104: {
                    // An invalid result leaves the current items in place and only shows the
                    // message if it is not empty.
                    if (result.isValid()) {
                        if ((result.tag != null) && (result.tag instanceof CloudDisclose$DisclosePageDataAns)) {
                            List<CloudDisclose$ExplodeInfo> data = ((CloudDisclose$DisclosePageDataAns) result.tag).getComplaint_list();
                            // The cursor is cleared first, so an answer with a null or empty list
                            // leaves load-more with nothing to page from.
                            pageFlag = null;
                            if (data != null) {
                                int len = data.size();
                                if (len > 0) {
                                    // The cursor comes from the last item, e.g. 20 items take
                                    // pageFlag from data.get(19).
                                    pageFlag = data.get(len - 1).getPage_flag();
                                }
                            }
                            // Called with null data too, as long as the answer is a
                            // CloudDisclose$DisclosePageDataAns.
                            listAdapter.setItems(data);
                        }
                    } else if (!MessageUtil.isEmpty(result.message)) {
                        showToast(result.message);
                    }
                    // Reached for valid and invalid results alike, so updates stop and the refresh
                    // ends with hasData true either way.
                    userData.stopUpdates();
                    listView.setRefreshCompleteWithWait(true, true);
                }
                break;
                case 105: {
                    // show the cached list, then request the server
                    if (result.isValid()) {
                        if ((result.tag != null) && (result.tag instanceof CloudDisclose$DisclosePageDataAns)) {
                            List<CloudDisclose$ExplodeInfo> data = ((CloudDisclose$DisclosePageDataAns) result.tag).getComplaint_list();
                            // Unlike the 104 branch, pageFlag is not cleared here, so an empty
                            // cached list keeps whatever cursor was there.
                            if (data != null) {
                                int len = data.size();
                                if (len > 0) {
                                    pageFlag = data.get(len - 1).getPage_flag();
                                }
                            }
                            listAdapter.setItems(data);
                        }
                    }
                    // The server request is sent even when the cached result is invalid or empty,
                    // passing index 0 and then index 1 of the location array as strings.
                    double[] latLon = userData.getLocationArray();
                    requestManager.requestNearbyComplaints("" + latLon[0], "" + latLon[1], this);
                }
                break;
                case 106: {
                    // 加载更多
                    boolean hasData;
                    // hasData becomes the second argument of setRefreshCompleteWithWait: an empty
                    // list or an answer of another type gives false, while an invalid result gives
                    // true after any message is shown.
                    if (result.isValid()) {
                        if ((result.tag != null) && (result.tag instanceof CloudDisclose$DisclosePageDataAns)) {
                            CloudDisclose$DisclosePageDataAns ans = (CloudDisclose$DisclosePageDataAns) result.tag;
                            List<CloudDisclose$ExplodeInfo> data = ans.getComplaint_list();
                            if ((data != null) && (data.size() > 0)) {
                                // The cursor advances only when items arrive, so an empty page
                                // leaves the previous pageFlag.
                                pageFlag = data.get(data.size() - 1).getPage_flag();
                                listAdapter.addItems(data);
                                hasData = true;
                            } else {
                                hasData = false;
                            }
                        } else {
                            hasData = false;
                        }
                    } else {
                        if (!MessageUtil.isEmpty(result.message)) {
                            showToast(result.message);
                        }
                        hasData = true;
                    }
                    listView.setRefreshCompleteWithWait(true, hasData);
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public final boolean isListReady(HPullToRefreshListView list) {
        // Returns true whenever a network connection exists, whether or not a request goes out;
        // offline it ends the load and returns false.
        boolean handled = false;
        if (NetworkUtil.isConnected(AppApplication.instance)) {
            // No cursor means no next page to ask for, so loading ends at once with hasData false.
            if (TextUtils.isEmpty(pageFlag)) {
                listView.setRefreshCompleteWithWait(true, false);
            } else {
                // Asks for 10 items after pageFlag, passing longitude then latitude as strings;
                // the task id 106 matches the load-more branch of the result handler. This path
                // reads getLongitude and getLatitude, while the refresh paths read
                // getLocationArray.
                DisclosePageDataRequest request = new DisclosePageDataRequest("nearby", "", 10,
                        "" + userData.getLongitude(), "" + userData.getLatitude(), pageFlag);
                request.dbTaskId = 106;
                request.callback = new WeakReference<>(this);
                request.url = ServerConfig.apiBaseUrl + "comcomplaint/getlist";
                requestManager.sendPostRequest(request);
            }
            handled = true;
        } else {
            // Offline, loading ends with hasData true, leaving load-more available for a later
            // attempt.
            listView.setRefreshCompleteWithWait(true, true);
        }
        return handled;
    }

    @Override
    public final void onItemClick(CloudDisclose$ExplodeInfo info) {
        Analytics.onEvent("1070");
        // A null item or a fragment no longer attached to an activity is ignored.
        if ((info != null) && (getActivity() != null)) {
            Intent i = new Intent(getActivity(), DetailActivity.class);
            // 跳转id
            i.putExtra("new_id", String.valueOf(info.getId()));
            startActivity(i);
        }
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Online, a pull restarts location updates and sends the same nearby request as the 105
        // branch; offline, a toast asks the user to check the phone's network and the refresh ends
        // with hasData true.
        if (NetworkUtil.isConnected(AppApplication.instance)) {
            userData.requestUpdates();
            double[] latLon = userData.getLocationArray();
            requestManager.requestNearbyComplaints("" + latLon[0], "" + latLon[1], this);
        } else {
            showToast("请您检查手机是否联网！");
            listView.setRefreshCompleteWithWait(true, true);
        }
    }

    /**
     * Left empty: every path above ends the refresh itself through setRefreshCompleteWithWait.
     */
    @Override
    public final void onRefreshComplete() {
    }
}
