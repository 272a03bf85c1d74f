/*
 * Shows one park's details in a scroll view: name, description, an image banner and a list of
 * entrances, with an immersive title bar over the banner. onCreate wires the views, reads the park
 * id from the intent and requests the park detail while a wait dialog is showing.
 * onBusinessResultAtMainThread fills the views from the reply. The activity also listens for
 * selections in the entrance adapter, so tapping an entrance that has both coordinates opens
 * EntranceLocationActivity for that spot.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppImmersiveActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.widgets.ListView.LinearLayoutForListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshScrollView;
import cn.com.zenvinia.library.widgets.looppager.LooperPagerBar;
import cn.com.zenvinia.library.widgets.titlebar.CustomTitleBar;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.CityMap.api.MapDataApi;
import cn.com.zenvinia.mlsz.protocol.CityPark$DetailsAns;
import cn.com.zenvinia.mlsz.protocol.CityPark$DetailsBean;
import cn.com.zenvinia.mlsz.protocol.CityPark$EntranceBean;
import cn.com.zenvinia.mlsz.protocol.CityPark$ImgpreBean;

import com.handmark.pulltorefresh.internal.ScrollView2;

import java.util.List;

/**
 * 公园详情界面
 *
 */
public class MapParkDetailActivity extends AppImmersiveActivity implements ParkEntranceSelectListener {

    private ViewPager viewPager;
    CustomTitleBar titleBar;
    private HPullToRefreshScrollView scrollView;
    private LooperPagerBar bannerPager;
    private TextView nameView;
    private TextView descriptionView;
    private LinearLayoutForListView entranceList;
    /**
     * Read from the launching intent's parkId extra, and kept per instance.
     */
    private String parkId;
    private ParkEntranceAdapter entranceAdapter;
    private MapDataApi parkService = MapDataApi.getInstance();
    private MapParkPagerAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_map_park_detail);
        bannerPager = (LooperPagerBar) findViewById(R.id.id_map_park_detail_activity_looper_pager_bar);
        entranceList = (LinearLayoutForListView) findViewById(R.id.id_activity_map_park_detail_entrance_list_lv);
        entranceList.setVerticalScrollBarEnabled(false);
        entranceAdapter = new ParkEntranceAdapter(this);
        // Selections in the entrance list call back into onEntranceSelected on this activity.
        entranceAdapter.selectListener = this;
        nameView = (TextView) findViewById(R.id.id_activity_map_park_name);
        descriptionView = (TextView) findViewById(R.id.id_activity_map_park_description_tv);

        this.setBackButtonShow(new MapParkDetailCloseListener(this));
        TextView titleName = (TextView) setTitle("公园详情");
        titleBar = (CustomTitleBar) findViewById(R.id.id_immersive_title_bar);
        titleBar.setBackgroundView(findViewById(R.id.id_common_back));
        titleBar.setTitleTextView(titleName);
        titleBar.setBackBackgroundView(findViewById(R.id.id_immersive_activity_back_bg));
        titleBar.setShadowTextView(titleName);
        titleBar.setTextShadowColor(getResources().getColor(R.color.black));
        scrollView = (HPullToRefreshScrollView) findViewById(R.id.detail_scroll);
        ScrollView2 sv2 = scrollView.getRefreshableView();
        // The listener goes on the inner ScrollView2 held by the pull-to-refresh wrapper, and it
        // receives this activity.
        sv2.setScrollViewListener(new MapParkDetailRefreshListener(this));

        // An unspecified measure gives the bar its natural height, which is then taken from the
        // banner height to get the range over which the bar's transparency changes.
        titleBar.measure(0, 0);
        //占位高度
        int titleBarsHeight =
                (int) getResources().getDimension(R.dimen.map_banner_bar_height) - titleBar.getMeasuredHeight();
        titleBar.setTransparentEnabled(titleBarsHeight);
        titleBar.updateTransparency(0);

        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        adapter = new MapParkPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        parkId = this.getIntent().getStringExtra("parkId");
        this.showWaitDialog("数据请求中...");
        // The reply arrives in onBusinessResultAtMainThread, which hides this wait dialog.
        parkService.loadParkDetail(parkId, this);
    }

    @Override protected void onResume() {
        super.onResume();
        if (bannerPager != null) {
            bannerPager.onResume();
        }
    }

    @Override protected void onPause() {
        if (bannerPager != null) {
            bannerPager.onPause();
        }
        super.onPause();
    }

    @Override protected void onBusinessResultAtMainThread(ResponseResult responseResult) {
        super.onBusinessResultAtMainThread(responseResult);
        if (responseResult != null) {
            switch (responseResult.code) {
                case 1003: {
                    this.hideWaitDialog();
                    // Anything other than a valid reply with retryCount 0 closes the screen with
                    // no message.
                    if (responseResult.isValid() && responseResult.retryCount == 0) {
                        Object obj = responseResult.tag;
                        if (obj != null && obj instanceof CityPark$DetailsAns) {
                            CityPark$DetailsAns ans = (CityPark$DetailsAns) obj;
                            // Each entry rewrites the same views, so when there are several
                            // entries the last one stays on screen. With an empty list the views
                            // keep their layout defaults.
                            for (CityPark$DetailsBean parkBean : ans.getListDetails()) {

                                String name = parkBean.getName();
                                String description = parkBean.getDetails();
                                parkBean.getMainEntrance();
                                //轮播图显示
                                List<CityPark$ImgpreBean> imgpreBeans = parkBean.getImgpres();
                                if (imgpreBeans != null && imgpreBeans.size() > 0) {
                                    bannerPager.setVisibility(View.VISIBLE);
                                    bannerPager.setDatas(imgpreBeans);
                                } else {

                                    bannerPager.setVisibility(View.GONE);
                                }

                                nameView.setText(name);
                                descriptionView.setText(description);
                                // The adapter is attached after setItems, so the list receives the
                                // new entrance items.
                                entranceAdapter.setItems(parkBean.getEntrance());
                                entranceList.setAdapter(entranceAdapter);
                            }
                        }
                    } else {
                        this.finish();
                    }
                    break;
                }
            }
        }
    }

    //入口选择监听，点击跳转到定位界面
    private String addressKey = "ENTRANCE_ADDRESS_BUNDLE";
    /**
     * These strings name the extras passed to EntranceLocationActivity, and the receiving side has
     * to read the same keys.
     */
    private String latitudeKey = "ENTRANCE_LAT_BUNDLE";
    private String longitudeKey = "ENTRANCE_LNG_BUNDLE";

    /**
     * Does nothing when the entrance is null or either coordinate is empty. Otherwise it starts
     * EntranceLocationActivity with the entrance name and both coordinates as unparsed strings,
     * taking the latitude from getDimension.
     */
    @Override public final void onEntranceSelected(CityPark$EntranceBean entrance) {

        if (entrance != null) {

            String latitude = entrance.getDimension();
            String longitude = entrance.getLongitude();
            String address = entrance.getEntranceName();
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                Intent intent = new Intent();
                intent.putExtra(addressKey, address);
                intent.putExtra(latitudeKey, latitude);
                intent.putExtra(longitudeKey, longitude);

                intent.setClass(this, EntranceLocationActivity.class);
                startActivity(intent);
            }
        }
    }
}
