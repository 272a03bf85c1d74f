/*
 * Shows the details of one tree. It reads the tree id and coordinates from the launching intent,
 * requests the tree's record from the map server and fills the page when the answer arrives.
 * onCreate binds the views and sets up a title bar in transparent mode with a scroll listener on
 * the scroll view. It then shows a wait dialog and posts a request tagged 1009.
 * onBusinessResultAtMainThread matches that code, hides the dialog and copies the record's fields
 * into the text views. Some rows are optional and hide themselves when their value is empty.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppImmersiveActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshScrollView;
import cn.com.zenvinia.library.widgets.looppager.LooperPagerBar;
import cn.com.zenvinia.library.widgets.titlebar.CustomTitleBar;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.CityMap.api.MapDataApi;
import cn.com.zenvinia.mlsz.module.CityMap.request.TreeInfoRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMap$TreeInfoAns;
import cn.com.zenvinia.mlsz.protocol.CloudMap$TreeInfoBean;

import com.handmark.pulltorefresh.internal.ScrollView2;

import java.lang.ref.WeakReference;
import java.util.List;

public class TreesDetailActivity extends AppImmersiveActivity {
    CustomTitleBar titleBar;
    private HPullToRefreshScrollView refreshScrollView;
    private LooperPagerBar imagePagerBar;
    private TextView listingNumberText;
    private TextView treeTypeText;
    private TextView manageCommunityText;
    private TextView chineseNameText;
    private TextView secondNameText;
    private TextView ladingNameText;
    private TextView trueAgeText;
    private TextView estimateAgeText;
    private TextView rangeText;
    private TextView heightText;
    private TextView spacingText;
    private TextView crownWidthText;
    private TextView historyText;
    TextView addressText;
    private LinearLayout numLayout;
    private LinearLayout typeLayout;
    private LinearLayout historyLayout;
    private LinearLayout secNameLayout;

    private MapDataApi treeDataManager = MapDataApi.getInstance();
    String addressBundleKey = "ENTRANCE_ADDRESS_BUNDLE";
    String latBundleKey = "ENTRANCE_LAT_BUNDLE";
    String lngBundleKey = "ENTRANCE_LNG_BUNDLE";
    /**
     * These are parsed from the intent's roadLat and roadLng extras in onCreate.
     */
    Double roadLatitude;
    Double roadLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trees_detail);
        imagePagerBar = (LooperPagerBar) findViewById(R.id.id_trees_detail_activity_looper_pager_bar);
        numLayout = (LinearLayout) findViewById(R.id.id_fragemt_trees_num_ll);
        typeLayout = (LinearLayout) findViewById(R.id.id_fragemt_trees_type_ll);
        historyLayout = (LinearLayout) findViewById(R.id.id_fragemt_history_ll);
        secNameLayout = (LinearLayout) findViewById(R.id.id_fragemt_secname_ll);
        listingNumberText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_listing_number);
        treeTypeText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_type);
        manageCommunityText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_manage_coummunity);
        chineseNameText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_chinese_name);
        secondNameText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_second_name);
        ladingNameText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_lading_name);
        trueAgeText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_true_age);
        estimateAgeText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_estimate_age);
        rangeText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_range);
        heightText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_height);
        spacingText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_spacing);
        crownWidthText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_crow_width);
        historyText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_histroy);
        addressText = (TextView) findViewById(R.id.id_activity_trees_detail_tree_address);
        // Tapping the address hands control to TreesDetailNavigateListener, which is given this
        // activity.
        addressText.setOnClickListener(new TreesDetailNavigateListener(this));
        setBackButtonShow(new TreesDetailBackListener(this));
        TextView titleBarView = (TextView) setTitle("古树详情");
        titleBar = (CustomTitleBar) findViewById(R.id.id_immersive_title_bar);
        titleBar.setBackgroundView(findViewById(R.id.id_common_back));
        titleBar.setTitleTextView(titleBarView);
        titleBar.setBackBackgroundView(findViewById(R.id.id_immersive_activity_back_bg));
        titleBar.setShadowTextView(titleBarView);
        titleBar.setTextShadowColor(getResources().getColor(R.color.black));
        refreshScrollView = (HPullToRefreshScrollView)findViewById(R.id.detail_scroll);
        ScrollView2 scrollview = refreshScrollView.getRefreshableView();
        // Scroll events of the inner ScrollView2 go to TreesDetailRefreshListener, which is given
        // this activity.
        scrollview.setScrollViewListener(new TreesDetailRefreshListener(this));
        // measure(0, 0) passes unspecified specs, so the title bar reports its natural height even
        // though layout has not run yet.
        titleBar.measure(0, 0);
        // The distance is the banner height minus the title bar height; e.g. a 200px banner and a
        // 56px bar give 144, which is passed to setTransparentEnabled.
        int scrollToDistance = ((int) getResources().getDimension(R.dimen.map_banner_bar_height)) - titleBar.getMeasuredHeight();
        titleBar.setTransparentEnabled(scrollToDistance);
        // This applies the starting value 0 before the user has scrolled.
        titleBar.updateTransparency(0);
        // These extras are the ones TreesMapFragment puts: treeid, plus roadLat and roadLng as
        // coordinate strings.
        String treeId=getIntent().getStringExtra("treeid");
        String roadLatStr = getIntent().getStringExtra("roadLat");
        String roadLngStr = getIntent().getStringExtra("roadLng");
        // Double.parseDouble throws NullPointerException on a missing extra and
        // NumberFormatException on text that is not a number, so callers must supply both
        // coordinates.
        roadLatitude = Double.parseDouble(roadLatStr);
        roadLongitude = Double.parseDouble(roadLngStr);
        // The dialog is hidden in onBusinessResultAtMainThread once the response arrives.
        showWaitDialog("数据请求中...");
        TreeInfoRequest request = new TreeInfoRequest(treeId);
        // 1009 is the code onBusinessResultAtMainThread switches on to recognise this response.
        request.dbTaskId = 1009;
        // The request holds the activity only through a WeakReference.
        request.callback = new WeakReference<>(this);
        // The endpoint path is appended to the configured map server base URL.
        request.url = ServerConfig.mapServerUrl + "map_2.0/cloudTrees/cloudTrees_getXQCloudTrees";
        treeDataManager.sendPostRequest(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is resumed here with the activity; onPause pauses it before calling
        // super.onPause.
        if (imagePagerBar != null) {
            imagePagerBar.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (imagePagerBar != null) {
            imagePagerBar.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onBusinessResultAtMainThread( ResponseResult responseResult) {
        super.onBusinessResultAtMainThread(responseResult);
        if (responseResult != null) {
            // Only code 1009, this activity's tree request, is handled here; other codes reach
            // only the superclass.
            switch (responseResult.code) {
                case 1009:
                    // The dialog is hidden for both success and failure, before the result is
                    // checked.
                    hideWaitDialog();
                    // Only a valid result with retryCount 0 fills the page; any other result shows
                    // the server's message instead.
                    if (responseResult.isValid() && responseResult.retryCount == 0) {
                        Object obj = responseResult.tag;
                        // A tag of any other type is ignored, and the views stay as they were laid
                        // out.
                        if (obj != null && obj instanceof CloudMap$TreeInfoAns) {
                            CloudMap$TreeInfoAns ans = (CloudMap$TreeInfoAns) obj;
                            CloudMap$TreeInfoBean treeInfo=ans.getTreeInf();
                            String listingNumber = treeInfo.getOriginal_brand();
                            String treeType = treeInfo.getCategory();
                            String manageCommunity = treeInfo.getProtect();
                            String chineseName = treeInfo.getTreeName();
                            String secondName = treeInfo.getBname();
                            String ladingName = treeInfo.getLname();
                            String trueAge = treeInfo.getActual_age();
                            String estimateAge = treeInfo.getEstimation_age();
                            String range = treeInfo.getLevel();
                            String height = treeInfo.getHeight();
                            String spacing = treeInfo.getDiameter();
                            String crownWidth = treeInfo.getEwcrown();
                            String history = treeInfo.getHistroy_desc();
                            String address = treeInfo.getTreeAddress();
                            //banner
                            List<String> imgList = treeInfo.getImages();
                            // The banner is shown only when there is at least one image; a null or
                            // empty list hides it.
                            if(imgList!=null&&imgList.size()>0) {
                                imagePagerBar.setVisibility(View.VISIBLE);
                                imagePagerBar.setDatas(imgList);
                            }else {
                                imagePagerBar.setVisibility(View.GONE);
                            }
                            // Listing number, type, second name and history follow one rule: a
                            // non-empty value fills the text view, while null or "" hides the
                            // whole row.
                            if (listingNumber!=null&&!listingNumber.equals("")) {
                                listingNumberText.setText(listingNumber);
                            }else{
                                numLayout.setVisibility(View.GONE);
                            }
                            if(treeType!=null&&!treeType.equals("")) {
                                treeTypeText.setText(treeType);
                            }else{
                                typeLayout.setVisibility(View.GONE);
                            }
                            // These fields are set without checks, so a null value leaves the text
                            // view empty.
                            manageCommunityText.setText(manageCommunity);
                            chineseNameText.setText(chineseName);
                            if(secondName!=null&&!secondName.equals("")) {
                                secondNameText.setText(secondName);
                            }else{
                                secNameLayout.setVisibility(View.GONE);
                            }
                            ladingNameText.setText(ladingName);
                            trueAgeText.setText(trueAge);
                            estimateAgeText.setText(estimateAge);
                            rangeText.setText(range);
                            heightText.setText(height);
                            spacingText.setText(spacing);
                            crownWidthText.setText(crownWidth);
                            //树历史
                            if(history!=null&&!history.equals("")) {
                                historyText.setText(history);
                            }else{
                                historyLayout.setVisibility(View.GONE);
                            }
                            // The address is set in every case, and this view already has the
                            // navigate listener from onCreate.
                            addressText.setText(address);

                        }
                    } else {
                        showNotifyMessage(responseResult.message);
                    }
                    break;

            }
        }
    }


}
