/*
 * Lets the user pick a place on a Tencent map. It registers with the shared LocationHelper, and on
 * the first location fix it centres the map at zoom 17 and shows that fix's address. The user can
 * then recentre on the current position or jump to a place chosen in SearchAddressActivity.
 * Location updates start in onCreate and onResume, stop in onPause, and the listener is removed in
 * onDestroy, so these calls must stay paired. Camera moves go to MapCameraListener, and the close
 * and confirm buttons go to MapLocationCloseListener and MapConfirmListener, each built with this
 * activity.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.GeoUtils;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.userData.LocationCallback;
import cn.com.zenvinia.mlsz.userData.LocationHelper;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.lang.ref.WeakReference;

public class MapLocationActivity extends AppBaseActivity implements View.OnClickListener, LocationCallback {

    private MapView mapView;
    private TencentMap tencentMap;
    private LatLng selectedLatLng;
    TextView addressNameView;
    TencentSearch tencentSearch;
    Geo2AddressParam addressParam;
    /**
     * Cleared by the first onLocationUpdated call, so only that fix moves the camera and sets the
     * address.
     */
    boolean firstLocate = true;
    /**
     * Both start at 0. They hold the coordinates last taken by locateCurrent or by the first fix.
     */
    double latitude = 0D;
    double longitude = 0D;
    String address = "";
    private final LocationHelper locationManager = LocationHelper.getInstance();
    String weather = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        setTitle("选择地点");
        setBackButtonShow(new MapLocationCloseListener(this));
        setRightSeperatorText("确定", new MapConfirmListener(this));
        mapView = (MapView) findViewById(R.id.id_activity_map_location_map_view);
        addressNameView = (TextView) findViewById(R.id.id_activity_map_location_address_name);
        findViewById(R.id.id_activity_map_location_search_address).setOnClickListener(this);
        findViewById(R.id.id_activity_map_location_back_location).setOnClickListener(this);
        tencentMap = mapView.getMap();
        tencentMap.getUiSettings().setZoomControlsEnabled(false);
        // register this activity as a weakly held location listener
        LocationHelper helper = this.locationManager;
        if (this != null) {
            // The helper holds only a weak reference, so registering does not keep this activity
            // alive; onDestroy still removes it explicitly.
            WeakReference reference = new WeakReference<>(this);
            if (!helper.listeners.contains(reference)) {
                synchronized (helper.listeners) {
                    helper.listeners.add(reference);
                }
            }
        }
        // Requested right after registering so the first fix can reach onLocationUpdated.
        locationManager.requestUpdates();
        tencentSearch = new TencentSearch(this);
        addressParam = new Geo2AddressParam();

        //地图移动监听
        tencentMap.setOnCameraChangeListener(new MapCameraListener(this));

        // Null when the launching intent has no "weather" extra.
        weather = getIntent().getStringExtra("weather");
    }

    @Override
    public void onClick(View v) {
        // Only the search and back-to-location views send clicks here; any other id is ignored.
        switch (v.getId()) {
            case R.id.id_activity_map_location_back_location:
                locateCurrent();
                break;
            case R.id.id_activity_map_location_search_address:
                Analytics.onEvent("1148");
                // Request code 2 is matched in onActivityResult to read the chosen coordinates.
                startActivityForResult(new Intent(this, SearchAddressActivity.class), 2);
                break;
        }
    }

    /**
     * Recentres on the helper's last stored position rather than waiting for a new fix. The
     * latitude and longitude fields are overwritten either way, and invalid coordinates only show
     * a failure message without moving the camera.
     */
    final void locateCurrent() {
        latitude = locationManager.getLatitude();
        longitude = locationManager.getLongitude();
        if (!GeoUtils.isInvalidCoord(longitude, latitude)) {
            moveCamera(new LatLng(latitude, longitude));
            showNotifyMessage("正在定位到选中位置...");
        } else {
            showNotifyMessage("获取当前位置失败!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2: //搜索地址
                if (resultCode == RESULT_OK) {
                    try {
                        // A null data or bundle throws inside the try and is printed. In that case
                        // selectedLatLng keeps its earlier value, which is then moved to if it is
                        // not null.
                        Bundle bundle = data.getExtras();
                        // The coordinates arrive as floats, so they keep only float precision when
                        // widened into the LatLng.
                        float lat = bundle.getFloat("addressLat");
                        float lng = bundle.getFloat("addressLng");
                        selectedLatLng = new LatLng(lat, lng);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (selectedLatLng != null) {
                        moveCamera(selectedLatLng);
                    }
                }
                break;
        }
    }

    private void moveCamera(LatLng latLng) {
        // Only the target is set here, unlike the first fix, which also sets zoom 17; the move is
        // animated.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(latLng).build());
        tencentMap.animateCamera(cameraUpdate);
    }

    @Override
    protected void onPause() {
        // Stops updates while the screen is hidden; onResume restarts them and turns the
        // my-location layer back on.
        mapView.onPause();
        locationManager.stopUpdates();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        locationManager.requestUpdates();
        tencentMap.setMyLocationEnabled(true);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        mapView = null;
        // Unregisters from LocationHelper so it no longer calls back into this destroyed activity.
        locationManager.removeListener(this);
        tencentMap.setMyLocationEnabled(false);
        super.onDestroy();
    }

    @Override
    public void onLocationUpdated(TencentLocation location) {
        // Only the first callback acts; later fixes arrive but change nothing here.
        if (firstLocate) {
            firstLocate = false; // 防止反复定位
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // If the fix's own coordinates are invalid, it falls back to the helper's stored
            // position, and uses that fallback even if it is invalid too.
            if (GeoUtils.isInvalidCoord(longitude, latitude)) {
                latitude = locationManager.getLatitude();
                longitude = locationManager.getLongitude();
            }
            LatLng latLng = new LatLng(latitude, longitude);
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(17.0F).build();
            tencentMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            // The address text comes from this fix even when the coordinates came from the
            // fallback.
            address = location.getAddress();
            addressNameView.setText(address);
        }
    }
}
