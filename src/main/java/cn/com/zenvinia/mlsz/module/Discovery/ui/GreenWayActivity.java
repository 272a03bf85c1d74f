/*
 * Shows green-way routes as lines on a Baidu map and lets the user switch route from a drop-down
 * list. Startup sends a database request (820) for the stored route list. Its result selects the
 * first non-null route and then sends a network request (805) for a fresh list, which selects
 * again. selectRoute draws map data from mapDataCache or, on a miss, requests it (809); that reply
 * is cached under selectedId and drawn. drawPolyline also stores descImageUrl, which the
 * description button opens as a one-image preview.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.popup.DropDownListPopup;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.entity.ImageItem;
import cn.com.zenvinia.mlsz.module.Discovery.request.DiscoveryApi;
import cn.com.zenvinia.mlsz.module.Discovery.manager.request.DiscoveryMapDataRequest;
import cn.com.zenvinia.mlsz.module.Discovery.manager.request.GreenRoadListRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$GreenRoadListAns;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$GreenRoadMapDataListAns;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$MapData;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:绿道景点
 */
public class GreenWayActivity extends AppBaseActivity implements View.OnClickListener
{
    private static final String simpleClassName = GreenWayActivity.class.getSimpleName();
    private MapView mapView;
    private BaiduMap baiduMap;
    private TextView routeNameView;
    private FocusPressLayout focusLayout;
    ImageView arrowIcon;

    /**
     * Set by drawPolyline from the last drawn route's data. When it is empty or null, the
     * description button shows a notice instead of a preview.
     */
    private String descImageUrl;
    // 菜单气泡
    DropDownListPopup dropDownPopup;
    private DiscoveryApi requestManager = DiscoveryApi.getInstance();
    /**
     * Route list shown in the drop-down. The 820 and 805 results replace it wholesale, and the
     * popup's click position indexes into it.
     */
    List<CloudDiscover$GreenRoadListAns> routeList = new ArrayList<>();
    /**
     * selectRoute sets selectedId before a map-data request goes out, and the 809 result is cached
     * under its value at arrival time.
     */
    private String selectedId ="", routeName;
    /**
     * Map data per route id, so reselecting a route already loaded draws at once with no request
     * or wait dialog. Nothing in this class removes entries.
     */
    private HashMap<String, CloudDiscover$GreenRoadMapDataListAns> mapDataCache = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_way);
        mapView = (MapView) findViewById(R.id.map_grenn_way);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //去除百度地图指南针
        baiduMap.getUiSettings().setCompassEnabled(false);
        //去除百度地图默认缩放按钮
        mapView.showZoomControls(false);
        focusLayout = (FocusPressLayout) findViewById(R.id.foc_map_green_way);
        focusLayout.setOnClickListener(this);
        routeNameView = (TextView) findViewById(R.id.tv_map_green_way);
        arrowIcon = (ImageView) findViewById(R.id.iv_map_green_way);
        findViewById(R.id.id_activity_discocer_green_way_description_foc).setOnClickListener(this);

        setTitle(getString(R.string.discover_map_green_way));
        setBackButtonShow(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        // The cache read comes back with code 820. Its handler selects a route and then sends the
        // network list request, so this one call starts the whole loading chain.
        TaskRequest cacheRequest = new TaskRequest();
        cacheRequest.callback = new WeakReference<>(this);
        cacheRequest.dbTaskId = 820;
        requestManager.sendDbRequest(cacheRequest);
    }

    /**
     * Draws one route. It clears all overlays, centres the map on the middle point at maximum zoom
     * minus 5, and adds a 10-pixel green line through the points in order. With 5 points the
     * centre is index 5/2 = 2, the third point. Coordinates arrive as strings and go through
     * Double.parseDouble, which throws NumberFormatException on text that is not a number.
     */
    private void drawPolyline(CloudDiscover$GreenRoadMapDataListAns information){
        descImageUrl = information.getDesc_img_url();
        List<CloudDiscover$MapData> result= information.getMapdata();
        // Clearing before the empty check means a route with no points leaves the map blank
        // instead of still showing the previous route.
        baiduMap.clear();
        if(result.isEmpty()){
            return;
        }
        List<LatLng> list=new ArrayList<>();
        LatLng center =null;
        for(int i=0;i<result.size();i++){
             // The middle index does not depend on i, so every pass computes the same centre.
             // center can only stay null for an empty list, which returned above.
             center = new LatLng(Double.parseDouble(result.get(result.size()/2).getLat()),Double.parseDouble(result.get(result.size()/2).getLng()));
            LatLng latld=new LatLng(Double.parseDouble(result.get(i).getLat()),Double.parseDouble(result.get(i).getLng()));
            list.add(latld);
        }
        float maxZoom=baiduMap.getMaxZoomLevel();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, maxZoom - 5));
        OverlayOptions latlng = new PolylineOptions().width(10).color(Color.GREEN).points(list);
        // addOverlay adds to the map. Lines drawn for earlier selections were cleared above.
        baiduMap.addOverlay(latlng);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()){
            // A fresh popup is built on each tap. Showing it turns the arrow 180 degrees, and its
            // dismiss listener turns the arrow back and drops the reference.
            case R.id.foc_map_green_way:
                Analytics.onEvent("1101");
                dropDownPopup = DropDownListPopup.create(this, new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        // position indexes routeList as it is when the row is tapped, which is the
                        // same list handed to the adapter below.
                        selectRoute(routeList.get(position).getRoute_id(), routeList.get(position).getName());
                    }
                });
                dropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener()
                {
                    @Override
                    public void onDismiss()
                    {
                        arrowIcon.setRotation(0);
                        dropDownPopup = null;
                    }
                });
                routeNameView.getText();
                if (routeList != null) {
                    dropDownPopup.adapter.setData(routeList);
                }
                dropDownPopup.showAsDropDown(focusLayout);
                arrowIcon.setRotation(180);
                break;
            case R.id.id_activity_discocer_green_way_description_foc:
                Analytics.onEvent("1102");
                if(!TextUtils.isEmpty(descImageUrl)){
                    List<LocalImageInfo>  imageList = new ArrayList<>();
                    imageList.add(LocalImageInfo.fromPath(descImageUrl));
                    toPhotoPreviewFragment(0, imageList);
                }else{
                    showNotifyMessage("暂无详情");
                }
                break;
        }
    }

    /**
     * Updates the label and draws the route, from cache when possible. Otherwise it shows a wait
     * dialog and posts the route id to the map-data endpoint, whose reply comes back as code 809.
     */
    final void selectRoute(String routeID, String name){
        routeName = name;
        selectedId = routeID;
        if(routeList != null) {
            routeNameView.setText(name);
            CloudDiscover$GreenRoadMapDataListAns mapData = mapDataCache.get(routeID);
            if(mapData != null){
                drawPolyline(mapData);
            }else{
                showWaitDialog("加载中...");
                DiscoveryMapDataRequest mapDataRequest = new DiscoveryMapDataRequest(routeID);
                mapDataRequest.callback = new WeakReference<>(this);
                mapDataRequest.dbTaskId = 809;
                mapDataRequest.url = ServerConfig.apiBaseUrl + "map/getGreenRoadMapDataList";
                requestManager.sendPostRequest(mapDataRequest);
            }
        }
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result)
    {
        super.onBusinessResultAtMainThread(result);
        if(result != null)
        {
            switch (result.code){
                // Network route list. It replaces routeList, and the first non-null entry is
                // selected.
                case 805:
                    // Only a valid first-attempt result replaces the list. The message below is
                    // shown whether or not it succeeded.
                    if(result.isValid() && result.retryCount == 0){
                        if(result.tag != null && result.tag instanceof List){
                            routeList = (List) result.tag;
                            for(CloudDiscover$GreenRoadListAns route : routeList){
                                if(route != null){
                                    selectRoute(route.getRoute_id(), route.getName());
                                    break;
                                }
                            }
                        }
                    }
                    showNotifyMessage(result.message);
                    break;
                case 809:
                    hideWaitDialog();
                    // On success the inner break skips the message, so the notice appears only for
                    // a failed or retried reply. The wait dialog is closed either way.
                    if(result.isValid() && result.retryCount == 0){
                        if(result.tag != null && result.tag instanceof CloudDiscover$GreenRoadMapDataListAns){
                            CloudDiscover$GreenRoadMapDataListAns mapDataAns = (CloudDiscover$GreenRoadMapDataListAns) result.tag;
                            // Keyed by selectedId, which selectRoute set just before sending this
                            // request.
                            mapDataCache.put(selectedId, mapDataAns);
                            drawPolyline(mapDataAns);
                            break;
                        }
                    }
                    showNotifyMessage(result.message);
                    break;
                case 820:
                    // Same selection step as the 805 case, applied here to the stored list so a
                    // route can show before the network reply.
                    if(result.isValid() && result.retryCount == 0){
                        if(result.tag != null && result.tag instanceof List){
                            routeList = (List) result.tag;
                            for(CloudDiscover$GreenRoadListAns route : routeList){
                                if(route != null){
                                    selectRoute(route.getRoute_id(), route.getName());
                                    break;
                                }
                            }
                        }
                    }
                    // The network refresh is sent even when the cache read failed or was empty.
                    // taskId 820 is the same id the startup cache load uses.
                    GreenRoadListRequest routeListRequest = new GreenRoadListRequest();
                    routeListRequest.callback = new WeakReference<>(this);
                    routeListRequest.dbTaskId = 805;
                    routeListRequest.url = ServerConfig.apiBaseUrl + "map/getGreenRoadList";
                    routeListRequest.taskId = 820;
                    requestManager.sendPostRequest(routeListRequest);
                    break;
            }
        }
    }

    @Override
    protected void onPause()
    {
        // MapView has its own lifecycle calls, forwarded here ahead of the activity's own.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        // mapView is nulled after its own onDestroy, so nothing may touch it after this point.
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }
}
