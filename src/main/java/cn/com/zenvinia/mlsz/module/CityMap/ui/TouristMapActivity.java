/*
 * Shows one green road on a Tencent map: the route lines, the user's position, and points of
 * interest that legend toggles reveal by category. onCreate sets up the map and the legend, places
 * a marker at the position from LocationHelper, and posts a TouristMapRequest for the greenRoadId
 * intent extra. The reply, handled under code 1015, moves the camera to the first point, draws one
 * polyline per road segment and creates a hidden marker per point, sorted into lists by type.
 * onClick then shows or hides whole lists through showMarkers and hideMarkers, and each lifecycle
 * callback is forwarded to the MapView.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.GeoUtils;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.CityMap.api.MapDataApi;
import cn.com.zenvinia.mlsz.module.CityMap.request.TouristMapRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMap$CommonPoint;
import cn.com.zenvinia.mlsz.protocol.CloudMap$GreenRoadPointsListBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$TouristMapBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$ToutistMapAns;
import cn.com.zenvinia.mlsz.userData.LocationHelper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TouristMapActivity extends AppBaseActivity implements View.OnClickListener, TencentLocationListener {

    public MapView mapView;
    public TencentMap tencentMap;

    //业务数据缓存
    private final MapDataApi businessManager = MapDataApi.getInstance();

    //用户数据
    public final LocationHelper locationHelper = LocationHelper.getInstance();


    private FocusPressLayout picShowLayout;
    private LinearLayout legendLayout;

    private FocusPressLayout legendDeleteLayout;

    private ImageView backButton;

    private View greenRoadCheckbox;
    private View sceneryCheckbox;
    private View bikeCheckbox;
    private View foodCheckbox;
    private View subwayCheckbox;
    private View storeCheckbox;


    //默认缩放
    float defaultZoom=11;
    /**
     * Set from the first tourist point only when the reply has both road and tourist data.
     * Otherwise it stays null.
     */
    LatLng targetLatLng;
    /**
     * Zoom used when the camera moves to targetLatLng on a successful reply.
     */
    private float targetZoom = 17.0f;

    //当前位置
    private double latitude, longitude;

    /**
     * At most one location marker exists at a time: onLocationChanged removes the old marker
     * before adding a new one.
     */
    private Marker locationMarker;   //当前位置标识
    /**
     * Built once and reused for every location marker this activity adds.
     */
    private final BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_mime_location);    //位置图标

    /**
     * 自行车
     */
    private List<Marker> bikeMarkers=new CopyOnWriteArrayList<>();

    /**
     * 站点标记
     */
    private List<Marker> stopMarkers=new CopyOnWriteArrayList<>();
    /**
     * 公交站标记
     */
    private List<Marker> busStationMarkers=new CopyOnWriteArrayList<>();

    /**
     * 景点标记
     */
    private List<Marker> sceneryMarkers=new CopyOnWriteArrayList<>();

    /**
     * 厕所
     */
    private List<Marker> toiletMarkers=new CopyOnWriteArrayList<>();

    /**
     * 住宿
     */
    private List<Marker> innMarkers=new CopyOnWriteArrayList<>();

    /**
     * 饮食
     */
    private List<Marker> foodMarkers=new CopyOnWriteArrayList<>();

    /**
     * 地铁站标记
     */
    private List<Marker> subwayMarkers=new CopyOnWriteArrayList<>();

    /**
     * 便利店标记
     */
    private List<Marker> storeMarkers=new CopyOnWriteArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tourist_map);

        mapView = (MapView) findViewById(R.id.id_tourist_map);
        // The map is taken right after the view lookup because the UI settings, markers and
        // listeners below all go through it.
        tencentMap = mapView.getMap();

        //缩放控件
        tencentMap.getUiSettings().setZoomControlsEnabled(false);
        greenRoadCheckbox = findViewById(R.id.id_fragment_tourist_legend_greenroad_cb_iv);
        greenRoadCheckbox.setOnClickListener(this);
        // Only this toggle is set activated here. The route lines it stands for are drawn as soon
        // as data arrives, without reading any toggle state.
        greenRoadCheckbox.setActivated(true);
        sceneryCheckbox=findViewById(R.id.id_fragment_tourist_legend_scenery_cb_iv);
        sceneryCheckbox.setOnClickListener(this);

        bikeCheckbox=findViewById(R.id.id_fragment_tourist_legend_bike_cb_iv);
        bikeCheckbox.setOnClickListener(this);

        foodCheckbox=findViewById(R.id.id_fragment_tourist_legend_food_cb_iv);
        foodCheckbox.setOnClickListener(this);

        subwayCheckbox=findViewById(R.id.id_fragment_tourist_legend_subway_cb_iv);
        subwayCheckbox.setOnClickListener(this);

        storeCheckbox=findViewById(R.id.id_fragment_tourist_legend_store_cb_iv);
        storeCheckbox.setOnClickListener(this);


        //设置当前位置
        latitude = locationHelper.getLatitude();
        longitude = locationHelper.getLongitude();

        // GeoUtils.isInvalidCoord takes longitude first, the reverse of the LatLng constructor.
        // When the check fails, locationMarker stays null and only a message is shown.
        LatLng latLng = new LatLng(latitude, longitude);

        if (!GeoUtils.isInvalidCoord(longitude, latitude)) {
            // An anchor of (0.5, 0.5) puts the centre of the icon on the position. The marker is
            // also not draggable and, just below, not clickable.
            locationMarker = tencentMap.addMarker(new MarkerOptions(latLng)
                    .icon(locationIcon)
                    .title("当前位置")
                    .anchor(0.5f, 0.5f)
                    .draggable(false));
            locationMarker.setClickable(false);
        } else {
            showNotifyMessage("获取绿道位置失败!");
        }

        picShowLayout = (FocusPressLayout) findViewById(R.id.id_fragment_tourist_pic_show_foc);
        picShowLayout.setOnClickListener(this);

        legendLayout = (LinearLayout) findViewById(R.id.id_fragment_tourist_legend_ll);

        legendDeleteLayout = (FocusPressLayout) findViewById(R.id.id_item_tourist_legend_delete_fpl);
        legendDeleteLayout.setOnClickListener(this);

        //返回按钮点击事件
        backButton = (ImageView)findViewById(R.id.id_tourist_back_iv);
        // Back handling goes through a listener object that receives this activity.
        backButton.setOnClickListener(new BackClickListener(this));

        // Camera changes are reported to a listener that receives this activity.
        tencentMap.setOnCameraChangeListener(new TouristMapCameraListener(this));

        //拿到路线的id
        String greenRoadId = getIntentStringExtra("greenRoadId");

        // The reply comes back to onBusinessResultAtMainThread under 1015, the dbTaskId set here.
        // The URL joins ServerConfig.mapServerUrl and the path with no separator inserted between
        // them. The WeakReference callback does not by itself keep this activity alive while the
        // request is pending.
        TouristMapRequest request = new TouristMapRequest(greenRoadId);
        request.dbTaskId = 1015;
        request.callback = new WeakReference<>(this);
        request.url = ServerConfig.mapServerUrl + "map_2.0/cloudGreenRoad/cloudGreenRoad_getToutistMap";
        businessManager.sendPostRequest(request);

    }




    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);

        if (result != null) {
            switch (result.code) {
                case 1015:
                    // Only a valid reply with server code 0 (kept in retryCount) is drawn.
                    if (result.isValid() && result.retryCount == 0) {
                        //成功
                        if (result.tag != null && (result.tag instanceof CloudMap$ToutistMapAns)) {
                             // Coordinates and types arrive as strings and are parsed with
                             // Double.parseDouble and Integer.parseInt. A null or non-numeric
                             // value throws, and whatever was drawn before that point stays on the
                             // map.
                             CloudMap$ToutistMapAns toutistMapAns= (CloudMap$ToutistMapAns) result.tag;

                            List<CloudMap$GreenRoadPointsListBean> roadPoint = toutistMapAns.getRoadPoint();
                            List<CloudMap$TouristMapBean> touristLists = toutistMapAns.getTouristLists();

                            //转化坐标
                            List<LatLng> points = null;

                            // Logs numbered checkpoints, 1 to 4, under the tag time between the
                            // drawing stages.
                            LogUtils.error("time","1");

                            // The camera moves only when both lists are non-empty. With road
                            // points but no tourist points, the route is still drawn below,
                            // without a camera move.
                            if(roadPoint!=null&&roadPoint.size()>0&&touristLists!=null&&touristLists.size()>0){

                                CloudMap$TouristMapBean bean=touristLists.get(0);
                                // Latitude comes first, from getPointLat, as LatLng expects. For
                                // example, a first point with lat "1.5" and lng "2.5" centres the
                                // camera at (1.5, 2.5) at zoom 17.
                                targetLatLng = new LatLng(Double.parseDouble(bean.getPointLat()), Double.parseDouble(bean.getPointLng()));

                                CameraPosition cameraPosition = new CameraPosition.Builder()
                                        .target(targetLatLng)
                                        .zoom(targetZoom)
                                        .build();

                                tencentMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                            }
                            LogUtils.error("time","2");
                            //添加路线 -12603848
                            if(roadPoint!=null){
                                // Each segment becomes its own polyline. For example, two segments
                                // of 3 and 4 points give two separate lines of 3 and 4 vertices,
                                // not one joined line of 7.
                                for(CloudMap$GreenRoadPointsListBean o:roadPoint){
                                    // The list is created on the first segment and reused.
                                    // Clearing it first keeps one segment's points out of the
                                    // next.
                                    if(points==null)
                                        points=new ArrayList<>();

                                    points.clear();

                                    for(CloudMap$CommonPoint oo:o.getPoint()){
                                        points.add(new LatLng(Double.parseDouble(oo.getLat()), Double.parseDouble(oo.getLng())));

                                    }

                                    // Every segment gets the same colour and width, with direction
                                    // arrows on.
                                    tencentMap.addPolyline(new PolylineOptions()
                                            .addAll(points)
                                            .color(0xff3fae38)
                                            .arrow(true)
                                            .width(5));
                                }


                            }
                            LogUtils.error("time","3");
                            if(touristLists!=null){
                                Marker marker;
                                // Every point gets a marker that is created hidden and not
                                // clickable and is stored in the list for its type. Only a legend
                                // toggle makes these markers visible.
                                for (CloudMap$TouristMapBean o:touristLists){
                                    LatLng pos = new LatLng(Double.parseDouble(o.getPointLat()), Double.parseDouble(o.getPointLng()));
                                    // Types 1 to 6 go to bikeMarkers, stopMarkers,
                                    // busStationMarkers, sceneryMarkers, toiletMarkers and
                                    // innMarkers. Type 11 goes to storeMarkers, 12 to
                                    // subwayMarkers and 13 to foodMarkers. Any other type matches
                                    // no case and gets no marker.
                                    switch (Integer.parseInt(o.getType())){
                                        case 1:
                                            marker=tencentMap.addMarker(new MarkerOptions(pos));
                                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_tourist_bike));
                                            marker.setVisible(false);
                                            marker.setClickable(false);
                                            bikeMarkers.add(marker);
                                            break;
                                        case 2:
                                            marker=tencentMap.addMarker(new MarkerOptions(pos));
                                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_tourist_stop));
                                            marker.setVisible(false);
                                            marker.setClickable(false);
                                            stopMarkers.add(marker);
                                            break;
                                        case 3:
                                            marker=tencentMap.addMarker(new MarkerOptions(pos));
                                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_tourist_busstation));
                                            marker.setVisible(false);
                                            marker.setClickable(false);
                                            busStationMarkers.add(marker);
                                            break;
                                        case 4:
                                            marker=tencentMap.addMarker(new MarkerOptions(pos));
                                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_tourist_scenery));
                                            marker.setVisible(false);
                                            marker.setClickable(false);
                                            sceneryMarkers.add(marker);
                                            break;
                                        case 5:
                                            marker=tencentMap.addMarker(new MarkerOptions(pos));
                                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_toilet));
                                            marker.setVisible(false);
                                            marker.setClickable(false);
                                            toiletMarkers.add(marker);
                                            break;
                                        case 6:
                                            marker=tencentMap.addMarker(new MarkerOptions(pos));
                                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_tourist_lnn));
                                            marker.setVisible(false);
                                            marker.setClickable(false);
                                            innMarkers.add(marker);
                                            break;
                                        case 13:
                                            marker=tencentMap.addMarker(new MarkerOptions(pos));
                                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_tourist_food_point));
                                            marker.setVisible(false);
                                            marker.setClickable(false);
                                            foodMarkers.add(marker);
                                            break;
                                        case 12:
                                            marker=tencentMap.addMarker(new MarkerOptions(pos));
                                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_tourist_subway));
                                            marker.setVisible(false);
                                            marker.setClickable(false);
                                            subwayMarkers.add(marker);
                                            break;
                                        case 11:
                                            marker=tencentMap.addMarker(new MarkerOptions(pos));
                                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_tourist_store));
                                            marker.setVisible(false);
                                            marker.setClickable(false);
                                            storeMarkers.add(marker);
                                            break;
                                    }
                                }
                            }
                            LogUtils.error("time","4");
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle method calls the superclass first and then forwards the same call to
        // mapView.
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Location display is switched on at every resume and switched off only in onDestroy.
        tencentMap.setMyLocationEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // mapView is cleared after its own onDestroy. tencentMap is still used on the next line,
        // so it must still be set at that point.
        mapView = null;
        tencentMap.setMyLocationEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The picture button and the legend's delete button swap which of picShowLayout and
            // legendLayout is visible, so after either tap exactly one of them is shown.
            case R.id.id_fragment_tourist_pic_show_foc:
                picShowLayout.setVisibility(View.GONE);
                legendLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.id_item_tourist_legend_delete_fpl:
                picShowLayout.setVisibility(View.VISIBLE);
                legendLayout.setVisibility(View.GONE);
                break;

            case R.id.id_fragment_tourist_legend_scenery_cb_iv:
                // Each toggle reads its activated state before flipping it: a toggle that was
                // activated hides its lists, and one that was not shows them. This toggle also
                // drives the toilet markers. For example, a first tap sets it activated and shows
                // every scenery and toilet marker; a second tap hides both. Markers created by a
                // reply that arrives later start hidden whatever the toggle state is.
                boolean scenerySelected = sceneryCheckbox.isActivated();
                sceneryCheckbox.setActivated(!scenerySelected);

                if(scenerySelected){
                    hideMarkers(sceneryMarkers);
                    hideMarkers(toiletMarkers);
                }else {
                    showMarkers(sceneryMarkers);
                    showMarkers(toiletMarkers);
                }
                break;
            case R.id.id_fragment_tourist_legend_bike_cb_iv:
                // The bike toggle also shows and hides the stop markers.
                boolean bikeSelected = bikeCheckbox.isActivated();
                bikeCheckbox.setActivated(!bikeSelected);

                 if(bikeSelected){
                     hideMarkers(bikeMarkers);
                     hideMarkers(stopMarkers);
                 }else{
                     showMarkers(bikeMarkers);
                     showMarkers(stopMarkers);
                 }

                break;
            case R.id.id_fragment_tourist_legend_food_cb_iv:
                // The food toggle also shows and hides the bus station markers.
                boolean foodSelected = foodCheckbox.isActivated();
                foodCheckbox.setActivated(!foodSelected);

               if(foodSelected){
                   hideMarkers(foodMarkers);
                   hideMarkers(busStationMarkers);
               }else{
                   showMarkers(foodMarkers);
                   showMarkers(busStationMarkers);
               }

                break;
            case R.id.id_fragment_tourist_legend_subway_cb_iv:
                // The subway toggle also shows and hides the inn markers.
                boolean subwaySelected = subwayCheckbox.isActivated();
                subwayCheckbox.setActivated(!subwaySelected);

             if(subwaySelected){
                 hideMarkers(subwayMarkers);
                 hideMarkers(innMarkers);
             }else{
                 showMarkers(subwayMarkers);
                 showMarkers(innMarkers);
             }
                break;
            case R.id.id_fragment_tourist_legend_store_cb_iv:
                // The store toggle is the only one tied to a single list.
                boolean storeSelected = storeCheckbox.isActivated();
                storeCheckbox.setActivated(!storeSelected);

               if(storeSelected){
                   hideMarkers(storeMarkers);
               }else{
                   showMarkers(storeMarkers);
               }

                break;
        }
    }

    /**
     * Leaves each marker non-clickable and visible, and ignores a null list. Iterating a
     * CopyOnWriteArrayList walks a snapshot, so markers added during the loop are not visited.
     */
    private static void showMarkers(List<Marker> markerList){
        if(markerList!=null){
            for(Marker marker:markerList){
                marker.setClickable(false);
                marker.setVisible(false);
                marker.setVisible(true);
            }
        }
    }

    /**
     * Leaves each marker non-clickable and hidden, and ignores a null list. Like showMarkers, it
     * walks a snapshot of the list.
     */
    private static void hideMarkers(List<Marker> markerList){
        if(markerList!=null){
            for(Marker marker:markerList){
                marker.setClickable(false);
                marker.setVisible(false);
                marker.setVisible(false);
            }
        }
    }


    /**
     * Status updates from the location SDK are ignored.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * The position is taken from the tencentLocation argument when it is valid, otherwise from
     * the stored fields or LocationHelper.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        //定位回调
        if (tencentLocation != null && error == TencentLocation.ERROR_OK) {
            // For example, an error callback while the stored pair is still valid redraws the
            // marker at the previous position.
            latitude = tencentLocation.getLatitude();
            longitude = tencentLocation.getLongitude();
        } else if (GeoUtils.isInvalidCoord(longitude, latitude)) {
            latitude = locationHelper.getLatitude();
            longitude = locationHelper.getLongitude();
        }

        // The pair is used even if the fallback values are themselves invalid. Unlike in onCreate,
        // no validity check guards the marker here.
        LatLng pos = new LatLng(latitude, longitude);

        // Removing before adding keeps a single location marker. The null check covers the case
        // where onCreate added none.
        if (locationMarker != null) {
            locationMarker.remove();
            locationMarker = null;
        }
        locationMarker = tencentMap.addMarker(new MarkerOptions(pos).icon(locationIcon).anchor(0.5f, 0.5f).draggable(false));
        locationMarker.setClickable(false);

    }
}
