/*
 * Shows one green road's details: its name, description, an image pager and its list of public
 * entrances. onCreate wires the views and the immersive title bar, reads the greenRoadId extra and
 * shows a wait dialog. It then sends a detail request tagged 1005, whose answer arrives in
 * onBusinessResultAtMainThread. Tapping an entrance that has coordinates opens
 * EntranceLocationActivity. The tourist map button opens TouristMapActivity with the same id.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppImmersiveActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.widgets.ListView.LinearLayoutForListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshScrollView;
import cn.com.zenvinia.library.widgets.looppager.LooperPagerBar;
import cn.com.zenvinia.library.widgets.titlebar.CustomTitleBar;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.CityMap.api.MapDataApi;
import cn.com.zenvinia.mlsz.module.CityMap.request.SpecialGreenRoadDetailRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMap$CommonPoint;
import cn.com.zenvinia.mlsz.protocol.CloudMap$EnterExitPointBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$GreenRoadBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$SpecialGreenRoadDetailAns;

import java.lang.ref.WeakReference;
import java.util.List;

public class GreenRoadSelectDetailActivity extends AppImmersiveActivity implements View.OnClickListener, EnterExitSelectListener {
    private LooperPagerBar pagerBar;
    private TextView nameView;
    private TextView descView;
    private LinearLayout entranceContainer;
    private LinearLayoutForListView entranceList;
    private EnterExitPointAdapter entranceAdapter;
    /**
     * Stays null if the extra is missing; the same value is sent in the detail request and handed
     * on to the tourist map screen.
     */
    private String greenRoadId = null;

    private HPullToRefreshScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_road_detail);
        pagerBar = (LooperPagerBar) findViewById(R.id.id_green_road_detail_activity_looper_pager_bar);
        nameView = (TextView) findViewById(R.id.id_activity_green_road_name_tv);
        descView = (TextView) findViewById(R.id.id_activity_green_road_description_tv);
        entranceContainer = (LinearLayout) findViewById(R.id.id_activity_green_road_entrance_list_ll);
        entranceList = (LinearLayoutForListView) findViewById(R.id.id_activity_green_road_entrance_list_lv);
        entranceList.setVerticalScrollBarEnabled(false);
        entranceAdapter = new EnterExitPointAdapter(this);
        entranceAdapter.selectListener = this;

        findViewById(R.id.id_green_road_tourist_map_tv).setOnClickListener(this);

        setBackButtonShow(new GreenRoadSelectDetailCloseListener(this));
        TextView titleView = (TextView) setTitle("绿道详情");

        mTitleBar = (CustomTitleBar) findViewById(R.id.id_immersive_title_bar);
        mTitleBar.setBackgroundView(findViewById(R.id.id_common_back)); // 设置 返回 按钮 图标
        // The title view returned by setTitle serves as both the bar's title and its shadow text.
        mTitleBar.setTitleTextView(titleView);
        mTitleBar.setBackBackgroundView(findViewById(R.id.id_immersive_activity_back_bg));
        mTitleBar.setShadowTextView(titleView);
        mTitleBar.setTextShadowColor(getResources().getColor(R.color.black));

        scrollView = (HPullToRefreshScrollView) findViewById(R.id.detail_scroll);
        // 滚动 监听
        scrollView.getRefreshableView().setScrollViewListener(new GreenRoadDetailRefreshListener(this));

        // measure(0, 0) uses an unspecified spec, so the bar reports its natural height before
        // layout. With a 200px banner and a 56px bar, mEndHeight is 144.
        mTitleBar.measure(0, 0);
        int mDefaultHeight = (int) this.getResources().getDimension(R.dimen.map_banner_bar_height);
        int mEndHeight = mDefaultHeight - this.mTitleBar.getMeasuredHeight();
        mTitleBar.setTransparentEnabled(mEndHeight);
        mTitleBar.updateTransparency(0);

        // get greenRoad id
        greenRoadId = getIntent().getStringExtra("greenRoadId");
        // The dialog opened here is closed in case 1005 on every result for this task, valid or
        // not.
        showWaitDialog("数据请求中...");
        SpecialGreenRoadDetailRequest detailRequest = new SpecialGreenRoadDetailRequest(greenRoadId);
        // Must match case 1005 below; unlike the list screen, no taskId is set here.
        detailRequest.dbTaskId = 1005;
        detailRequest.callback = new WeakReference<>(this);
        detailRequest.url = ServerConfig.mapServerUrl + "map_2.0/cloudGreenRoad/cloudGreenRoad_getXQGreenRoad";
        requester.sendPostRequest(detailRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pagerBar != null) {
            pagerBar.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The pager is paused before the base onPause runs, which is the reverse of the order used
        // in onResume.
        if (pagerBar != null) {
            pagerBar.onPause();
        }
        super.onPause();
    }

    /**
     * Opens the entrance map only when the point exists and both coordinate strings are non-empty;
     * otherwise the tap does nothing. The coordinates stay strings because
     * EntranceLocationActivity parses them itself, and the name may be null.
     */
    @Override
    public final void onPointSelected(CloudMap$EnterExitPointBean entranceBean) {
        Analytics.onEvent("1154");
        CloudMap$CommonPoint point = entranceBean.getPoint();
        if (point != null) {
            String lat = point.getLat();
            String lng = point.getLng();
            String name = entranceBean.getName();
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                Intent intent = new Intent();
                intent.putExtra(addressKey, name);
                intent.putExtra(latKey, lat);
                intent.putExtra(lngKey, lng);
                intent.setClass(this, EntranceLocationActivity.class);
                startActivity(intent);
            }
        }
    }

    // Bundle keys
    private String addressKey = "ENTRANCE_ADDRESS_BUNDLE";
    /**
     * These keys must match the ones EntranceLocationActivity reads. Field initializers run when
     * the object is built, so the keys are set before any callback uses them.
     */
    private String latKey = "ENTRANCE_LAT_BUNDLE";
    private String lngKey = "ENTRANCE_LNG_BUNDLE";

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult responseResult) {
        super.onBusinessResultAtMainThread(responseResult);
        if (responseResult != null) {
            int taskId = responseResult.code;
            switch (taskId) {
                case 1005: {
                    hideWaitDialog();
                    // Only a valid first-attempt answer fills the screen. Any other result just
                    // closes the dialog, shows no message and leaves the views as laid out.
                    if (responseResult.isValid() && responseResult.retryCount == 0) {
                        Object tagObject = responseResult.tag;
                        if (tagObject != null && tagObject instanceof CloudMap$SpecialGreenRoadDetailAns) {
                            CloudMap$SpecialGreenRoadDetailAns specialGreenRoadListAns = (CloudMap$SpecialGreenRoadDetailAns) tagObject;
                            CloudMap$GreenRoadBean roadBean = specialGreenRoadListAns.getRoad();
                            String name = roadBean.getName();
                            String description = roadBean.getDesc();
                            nameView.setText(name);
                            // The description view is shown for any non-null text, including an
                            // empty string, which leaves a visible blank view.
                            if (description != null) {
                                descView.setVisibility(View.VISIBLE);
                                descView.setText(description);
                            }
                            List<String> images = roadBean.getImages();
                            // The pager is shown only when there is at least one image; a null or
                            // empty list hides it.
                            if (images != null && images.size() > 0) {
                                pagerBar.setVisibility(View.VISIBLE);
                                pagerBar.setDatas(images);
                            } else {
                                pagerBar.setVisibility(View.GONE);
                            }
                            // The entrance block is shown only for a non-empty list, and the
                            // adapter is attached after its items are set.
                            if (roadBean.getPublicPoints().size() != 0) {
                                entranceContainer.setVisibility(View.VISIBLE);
                                entranceAdapter.setItems(roadBean.getPublicPoints());
                                entranceList.setAdapter(entranceAdapter);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Declared below onCreate but initialised when the object is built, so it is ready when
     * onCreate sends the request.
     */
    private final MapDataApi requester = MapDataApi.getInstance();
    CustomTitleBar mTitleBar;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes greenRoadId exactly as received, without waiting for the detail answer.
            case R.id.id_green_road_tourist_map_tv: {
                Analytics.onEvent("1156");
                Intent intent = new Intent(this, TouristMapActivity.class);
                intent.putExtra("greenRoadId", greenRoadId);
                startActivity(intent);
            }
            break;
        }
    }

}
