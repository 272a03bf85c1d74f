/*
 * Lists featured green roads fetched from the map server and opens a detail screen for the one the
 * user taps. Loading is driven by onRefresh, which sends a request tagged 1004 when the network is
 * available. The answer comes back in onBusinessResultAtMainThread, which fills the adapter and
 * ends the refresh animation. Selecting an item passes its id as a string extra to
 * GreenRoadSelectDetailActivity.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.CityMap.api.MapDataApi;
import cn.com.zenvinia.mlsz.module.CityMap.request.ThinRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMap$BoutiqueGreenRoadBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$SpecialGreenRoadListAns;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 精选绿道列表
 */
public class GreenRoadSelectActivity extends AppBaseActivity implements GreenRoadSelectListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private GreenRoadAdapter adapter;
    private HPullToRefreshListView listView;

    private MapDataApi requester = MapDataApi.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_road_select_list);
        setTitle("精选绿道");
        setBackButtonShow(new GreenRoadSelectCloseListener(this));

        listView = (HPullToRefreshListView) findViewById(R.id.id_activity_green_road_select_list_lv);
        listView.setOnRefreshListener(this);
        adapter = new GreenRoadAdapter(this);
        adapter.selectListener = this;
        setNoDataEmptyView(listView);
        ListView listItems = listView.getRefreshableView();
        listItems.setAdapter(adapter);

        // Puts the list into its refreshing state at start; the request itself is sent from
        // onRefresh.
        listView.setRefreshing(true);
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult responseResult) {
        super.onBusinessResultAtMainThread(responseResult);
        if (responseResult != null) {
            int taskId = responseResult.code;
            switch (taskId) {

                case 1004: {
                    // Only a valid response on its first attempt updates the list. A valid
                    // response with retryCount 1 still lands in the else branch and shows the
                    // failure message. A tag of any other type leaves the list unchanged and shows
                    // no message.
                    if (responseResult.isValid() && responseResult.retryCount == 0) {
                        Object tagObject = responseResult.tag;
                        if (tagObject != null && tagObject instanceof CloudMap$SpecialGreenRoadListAns) {
                            CloudMap$SpecialGreenRoadListAns specialGreenRoadListAns = (CloudMap$SpecialGreenRoadListAns) tagObject;
                            List<CloudMap$BoutiqueGreenRoadBean> boutiqueGreenRoadList = specialGreenRoadListAns.getLists();
                            adapter.setItems(boutiqueGreenRoadList);
                        }
                    } else {
                        showNotifyMessage("数据请求失败，请重试！");
                    }

                    // Runs on every 1004 result, whether it succeeded or failed, so the pull-down
                    // indicator is closed after any reply.
                    listView.setRefreshCompleteWithWait(true, true);
                }
                break;
            }
        }
    }

    @Override
    public final void onBoutiqueSelected(int id) {
        Analytics.onEvent("1153");
        Intent intent = new Intent(this, GreenRoadSelectDetailActivity.class);
        // The int id is sent as a string, so 12 becomes "12", because the detail screen reads it
        // with getStringExtra under the same key.
        intent.putExtra("greenRoadId", String.valueOf(id));
        startActivityForResult(intent, 0);
    }

    @Override
    public final void onRefreshComplete() {

    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {

        // When offline no request is sent, so the refresh is ended here, since only a 1004 result
        // would otherwise close it.
        boolean isConnected = NetworkUtil.isNetworkAvailable(AppApplication.instance);
        if (isConnected) {

            // 服务器 不需要传递 什么
            ThinRequest request = new ThinRequest();
            // dbTaskId must match case 1004 in onBusinessResultAtMainThread, or the result is
            // ignored.
            request.dbTaskId = 1004;
            request.taskId = 1004;
            // A weak reference, so a pending request does not keep a closed activity alive.
            request.callback = new WeakReference<>(this);
            request.url = ServerConfig.mapServerUrl + "map_2.0/cloudGreenRoad/cloudGreenRoad_getJPGreenRoad";
            requester.sendPostRequest(request);
        } else {
            showNotifyMessage("请您检查手机是否联网！");
            listView.setRefreshCompleteWithWait(true, true);
        }
    }
}
