/*
 * Shows a single fixed marker on a Tencent map at the coordinates passed as the "lat" and "lng"
 * extras and zooms the camera onto it. onCreate sets up the map and places the marker once, and
 * the lifecycle overrides forward resume, pause and destroy to the MapView.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.mlsz.R;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public class MapAddressActivity extends AppBaseActivity {
    private MapView mapView;
    private TencentMap map;// 地图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapaddress);
        {
            setTitle(getString(R.string.activity_address));
        }
        {
            setBackButtonShow(new MapAddressBackClickListener(this));
        }
        {// 地图初始化
            mapView = (MapView) findViewById(R.id.id_map_view);
            map = mapView.getMap();
        }
        {// 获得地图参数(经纬度)
            Intent intent = getIntent();
            // A missing extra defaults to 0, so an absent location places the marker at latitude
            // 0, longitude 0.
            double latitude = intent.getDoubleExtra("lat", 0);
            double longitude = intent.getDoubleExtra("lng", 0);
            // Any Throwable from building the marker or moving the camera is printed and
            // swallowed, leaving the screen open with whatever map state was reached.
            try {
                LatLng position = new LatLng(latitude, longitude);
                map.addMarker(new MarkerOptions(position).icon(BitmapDescriptorFactory.fromResource(R.drawable
                        .icon_publish_question_location)).anchor(0.5f, 0.5f).draggable(false));
                // Zoom level 18 with the target set to the marker position, so the camera centres
                // on the marker.
                CameraPosition cameraPosition = new CameraPosition.Builder().target(position).zoom(18f).build();
                map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        // The MapView is resumed, and in onPause paused, before the activity's own super call.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // Cleared after destroy so the view is not referenced again.
        mapView = null;
        super.onDestroy();
    }
}
