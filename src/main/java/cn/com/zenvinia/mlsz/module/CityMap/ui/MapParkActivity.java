/*
 * Shows one park's details. onCreate sets up an immersive title bar over an image banner and binds
 * a tab strip to the pager. It then reads the park id from the launching intent and requests the
 * park detail while a wait dialog is showing. When the reply arrives on the main thread, the first
 * detail entry fills the banner and is posted on the default EventBus for any subscriber. A failed
 * reply shows a toast and closes the screen.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppImmersiveActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.ToastUtils;
import cn.com.zenvinia.library.widgets.PagerSlidingTabStrip;
import cn.com.zenvinia.library.widgets.looppager.LooperPagerBar;
import cn.com.zenvinia.library.widgets.titlebar.CustomTitleBar;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.CityMap.api.MapDataApi;
import cn.com.zenvinia.mlsz.protocol.CityPark$DetailsAns;
import cn.com.zenvinia.mlsz.protocol.CityPark$DetailsBean;
import cn.com.zenvinia.mlsz.protocol.CityPark$ImgpreBean;

import java.util.List;

/**
 * 公园详情界面
 *
 */
public class MapParkActivity extends AppImmersiveActivity {

    private ViewPager viewPager;
    private CustomTitleBar titleBar;
    private LooperPagerBar bannerPager;
    /**
     * Being static, it holds the id from the most recently created instance and can be read
     * without a reference to this activity. Each onCreate overwrites it from the intent's parkId
     * extra.
     */
    public static String parkId;
    private MapDataApi parkService = MapDataApi.getInstance();
    private PagerSlidingTabStrip tabStrip;
    private MapParkPagerAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mappark);
        bannerPager = (LooperPagerBar) findViewById(R.id.id_map_park_detail_activity_looper_pager_bar);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerslidingtabstrip);

        this.setBackButtonShow(new MapParkCloseListener(this));
        TextView titleName = (TextView) setTitle("公园详情");
        titleBar = (CustomTitleBar) findViewById(R.id.id_immersive_title_bar);
        titleBar.setBackgroundView(findViewById(R.id.id_common_back));
        titleBar.setTitleTextView(titleName);
        titleBar.setBackBackgroundView(findViewById(R.id.id_immersive_activity_back_bg));
        titleBar.setShadowTextView(titleName);
        titleBar.setTextShadowColor(getResources().getColor(R.color.black));
        // Measuring with zero specs, which is UNSPECIFIED, gives the bar its natural height before
        // layout has run. The next statement needs that height.
        titleBar.measure(0, 0);
        //占位高度
        int titleBarsHeight =
                (int) getResources().getDimension(R.dimen.map_banner_bar_height) - titleBar.getMeasuredHeight();
        // The transparent range is the banner height minus the bar height; for example, a 200px
        // banner and a 56px bar give 144px. updateTransparency(0) then sets the state for a screen
        // that has not scrolled yet.
        titleBar.setTransparentEnabled(titleBarsHeight);
        titleBar.updateTransparency(0);

        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(2);
        adapter = new MapParkPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The strip is attached after the adapter is set, so the pager already has its pages when
        // the strip reads them.
        tabStrip.setViewPager(viewPager);

        parkId = this.getIntent().getStringExtra("parkId");
        this.showWaitDialog("数据请求中...");
        // The reply comes back to this activity through onBusinessResultAtMainThread, which hides
        // the wait dialog shown here.
        parkService.loadParkDetail(parkId, this);
    }

    @Override protected void onResume() {
        super.onResume();
        if (bannerPager != null) {
            bannerPager.onResume();
        }
    }

    @Override protected void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so its
        // activity sits inside the base lifecycle.
        if (bannerPager != null) {
            bannerPager.onPause();
        }
        super.onPause();
    }

    @Override protected void onBusinessResultAtMainThread(ResponseResult responseResult) {
        super.onBusinessResultAtMainThread(responseResult);
        if (responseResult != null) {
            switch (responseResult.code) {
                // Only replies with this code are handled; for any other code the wait dialog is
                // left as it is.
                case 1003: {
                    this.hideWaitDialog();
                    // A reply is used only when it is valid and retryCount is 0; anything else
                    // shows a toast and finishes the activity. A valid reply whose tag has another
                    // type, or whose list is missing or empty, does nothing beyond hiding the
                    // dialog.
                    if (responseResult.isValid() && responseResult.retryCount == 0) {
                        Object obj = responseResult.tag;
                        if (obj != null && obj instanceof CityPark$DetailsAns) {
                            CityPark$DetailsAns ans = (CityPark$DetailsAns) obj;
                            List<CityPark$DetailsBean> detailsBeanList = ans.getListDetails();

                            if (detailsBeanList != null && detailsBeanList.size() > 0) {
                                // Only the first entry is used; any further entries are ignored.
                                CityPark$DetailsBean parkBean = detailsBeanList.get(0);
                                //轮播图显示
                                List<CityPark$ImgpreBean> imgpreBeans = parkBean.getImgpres();
                                if (imgpreBeans != null && imgpreBeans.size() > 0) {
                                    bannerPager.setVisibility(View.VISIBLE);
                                    bannerPager.setDatas(imgpreBeans);
                                } else {

                                    bannerPager.setVisibility(View.GONE);
                                }

                                // The bean is posted on the default EventBus, so any subscriber
                                // gets the details without this activity holding a reference to
                                // it.
                                org.greenrobot.eventbus.EventBus.getDefault().post(parkBean);
                            }
                        }
                    } else {
                        ToastUtils.show(this, "公园详情获取失败，请重试！");
                        finish();
                    }
                    break;
                }
            }
        }
    }
}
