/*
 * Shows a green road entrance on a map next to the user's current position and offers a bus route
 * to it. onCreate reads the destination name and coordinates from intent extras and places a
 * marker there. It then animates the camera to that marker at zoom 17. It adds a current-position
 * marker only when the stored location is valid. Separate listener classes receive this activity
 * to handle the go button, the back button, marker taps, map taps and camera moves. Lifecycle
 * callbacks are forwarded to the MapView, and the my-location layer is switched on in onResume and
 * off in onDestroy.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.GeoUtils;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.userData.LocationHelper;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

/**
 * 绿道入口位置信息
 */
public class EntranceLocationActivity extends AppBaseActivity {
    private MapView mapView;
    TencentMap tencentMap;
    double currentLat;
    double currentLng;
    LocationHelper locationHelper = LocationHelper.getInstance();
    Activity activity = this;
    FocusPressLayout goButton;
    Marker destMarker;
    private Marker currentMarker;
    float zoomLevel = 11.0F;
    private ImageView backButton;
    double destLat;
    double destLng;
    LatLng destLatLng;
    String address;
    // Bundle keys
    private String addressKey = "ENTRANCE_ADDRESS_BUNDLE";
    /**
     * These three keys must equal the ones GreenRoadSelectDetailActivity uses when it puts the
     * extras, or the lookups in onCreate find nothing.
     */
    private String latKey = "ENTRANCE_LAT_BUNDLE";
    private String lngKey = "ENTRANCE_LNG_BUNDLE";
    // resources
    final BitmapDescriptor unselectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_city_map_unselect);
    final BitmapDescriptor selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_city_map_select);
    private final BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_mime_location);
    private TencentMap.OnMarkerClickListener markerClickListener = new EntranceMarkerClickListener(this);

    // 打开从当前位置到入口的公交路线规划页面
    static void openRoutePlan(EntranceLocationActivity activity) {
        // Re-reads the location instead of reusing the values from onCreate, then joins both
        // coordinate pairs into a bus route URL. For example, with the user at 22.5/114.0 and the
        // entrance at 22.6/114.1, the URL holds fromcoord=22.5,114.0 and tocoord=22.6,114.1.
        activity.currentLat = activity.locationHelper.getLatitude();
        activity.currentLng = activity.locationHelper.getLongitude();
        String url = ServerConfig.mapWebUrl + "uri/v1/routeplan?type=bus&from=我的位置&fromcoord="
                + activity.currentLat + "," + activity.currentLng + "&to=" + activity.address + "&tocoord=" + activity.destLat + "," + activity.destLng
                + "&policy=1&referer=tengxun";
        activity.startActivity(WebActivity.newIntent(activity.activity, url, activity.getString(R.string.route_plan)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrance_location);
        mapView = (MapView) findViewById(R.id.id_entrance_location_map);
        tencentMap = mapView.getMap();
        tencentMap.getUiSettings().setZoomControlsEnabled(false);// 关闭 地图 放大缩小 按钮
        // Get current location
        currentLat = locationHelper.getLatitude();
        currentLng = locationHelper.getLongitude();
        LatLng currentLatLng = new LatLng(currentLat, currentLng);
        // isInvalidCoord takes longitude before latitude. For an invalid pair, no current-position
        // marker exists and a failure message is shown instead.
        if (!GeoUtils.isInvalidCoord(currentLng, currentLat)) {
            currentMarker = tencentMap.addMarker(new MarkerOptions(currentLatLng)
                    .icon(locationIcon)
                    .title("当前位置")
                    .anchor(0.5F, 0.5F)
                    .draggable(false));
            // The current-position marker is made unclickable, so unlike the destination marker it
            // does not take taps.
            currentMarker.setClickable(false);
        } else {
            showNotifyMessage("获取位置失败!");
        }

        goButton = (FocusPressLayout) findViewById(R.id.id_fragment_map_entrance_location_go_fpl);
        goButton.setOnClickListener(new EntranceLocationClickListener(this));

        backButton = (ImageView) findViewById(R.id.id_entrance_location_back_iv);
        backButton.setOnClickListener(new EntranceLocationCloseListener(this));

        address = getIntentStringExtra(addressKey);
        // The coordinates arrive as strings, as GreenRoadSelectDetailActivity puts them, and each
        // must be a decimal string that parseDouble accepts; for example, "22.54" becomes 22.54.
        destLat = Double.parseDouble(getIntent().getStringExtra(latKey));
        destLng = Double.parseDouble(getIntent().getStringExtra(lngKey));
        destLatLng = new LatLng(destLat, destLng);
        CameraPosition destCamera = new CameraPosition.Builder()
                .target(destLatLng)
                .zoom(17)
                .build();

        destMarker = tencentMap.addMarker(new MarkerOptions(destLatLng)
                .icon(selectedIcon)
                .anchor(0.5F, 0.5F)
                .draggable(false)
                .infoWindowEnable(false));


        // The camera centres on the entrance, not on the user, so the current-position marker may
        // lie outside the visible area.
        tencentMap.animateCamera(CameraUpdateFactory.newCameraPosition(destCamera));

        tencentMap.setOnMarkerClickListener(markerClickListener);
        tencentMap.setOnMapClickListener(new EntranceMapClickListener(this));
        tencentMap.setOnCameraChangeListener(new EntranceCameraListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // The layer is enabled on each resume and disabled only in onDestroy, so it stays on while
        // the activity is paused or stopped.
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
        mapView = null;
        tencentMap.setMyLocationEnabled(false);
    }
}
