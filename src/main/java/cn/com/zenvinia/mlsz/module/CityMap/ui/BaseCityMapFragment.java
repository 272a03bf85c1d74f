/*
 * Abstract map fragment that inflates a shared layout, wires the locate, feedback and zoom buttons
 * to small listener objects that call back into it, and then hands the root view to subclasses
 * through initViews and initData. Pushed location fixes arrive in onLocationUpdated, which
 * recentres the camera and replaces a position marker; the locate button instead reads the
 * LocationHelper singleton's last stored coordinates. Each fragment lifecycle callback is
 * forwarded to the MapView, so onCreateView must have run before onStart. The zoom listeners read
 * and write the package-visible zoomLevel field shared with this class.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.utils.GeoUtils;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.userData.LocationCallback;
import cn.com.zenvinia.mlsz.userData.LocationHelper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

/**
 * 封装普通地图所需的功能接口
 * */
public abstract class BaseCityMapFragment extends BaseFragment implements LocationCallback {

    public Activity activity;

    public MapView mapView;
    public TencentMap map;

    /**
     * Shared singleton: onPause stops its updates and onDestroy unregisters this fragment, but
     * registering this fragment as a listener is left to other code.
     */
    public final LocationHelper locationManager = LocationHelper.getInstance();
    private boolean locationEnabled = true;
    /**
     * Marker drawn by moveToCurrentLocation, and removed again when a pushed location update
     * arrives.
     */
    private Marker locationMarker;
    /**
     * Package-visible marker for the latest pushed fix; each onLocationUpdated call replaces it.
     */
    Marker positionMarker;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Cached here so the button listeners can use it as an intent context, as
        // FeedbackClickListener does.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View mRootView = inflater.inflate(R.layout.fragment_city_map, container, false);

        mapView = (MapView) mRootView.findViewById(R.id.id_fragment_map_green_road_map_view);
        // map is taken from the view here, so both map and mapView stay null until onCreateView
        // runs; onResume and onDestroy dereference map without a check.
        map = mapView.getMap();

        // The SDK's own zoom controls are hidden because the layout's shrink and enlarge buttons
        // drive zoom through zoomLevel.
        map.getUiSettings().setZoomControlsEnabled(false);

        //定位与反馈按钮
        mRootView.findViewById(R.id.id_fragment_city_map_location_fpl).setOnClickListener(new LocateClickListener(BaseCityMapFragment.this));
        mRootView.findViewById(R.id.id_fragment_city_map_feedback_fpl).setOnClickListener(new FeedbackClickListener(BaseCityMapFragment.this));
        //地图缩放
        mRootView.findViewById(R.id.id_fragment_city_map_shrink_fpl).setOnClickListener(new ZoomOutClickListener(BaseCityMapFragment.this));
        mRootView.findViewById(R.id.id_fragment_city_map_enlarge_fpl).setOnClickListener(new ZoomInClickListener(BaseCityMapFragment.this));

        // The subclass hooks run only after the shared views and listeners are wired, so they can
        // look up views in the same root and use map.
        initViews(mRootView);
        initData();

        return mRootView;
    }

    /**
     * 移动到当前位置
     */
    public final void moveToCurrentLocation() {
        //获取当前位置
        double posLat = locationManager.getLatitude();
        double posLng = locationManager.getLongitude();
        LatLng posLatLng = new LatLng(posLat, posLng);

        //坐标无效时提示失败
        if (!GeoUtils.isInvalidCoord(posLng, posLat)) {
            CameraPosition position = CameraPosition.builder().target(new LatLng(posLat, posLng)).zoom(15).build();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
            map.animateCamera(cameraUpdate);

            // Removing the old marker before adding a new one keeps a single location marker on
            // the map across repeated taps.
            if (locationMarker != null) { //更新位置
                locationMarker.remove();
            }

            locationMarker = map.addMarker(new MarkerOptions(posLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mime_location))
                    .anchor(0.5f, 0.5f).draggable(false).infoWindowEnable(false));
            // Marked non-clickable so taps on the dot do not reach any marker click handling.
            locationMarker.setClickable(false);
        }
        else showToast("获取当前位置失败!");
    }


    //----------------------------------------------------------------------------------------------

    @Override
    public final void onLocationUpdated(TencentLocation location) {
        // Clears the locate button's marker so that the pushed fix is shown only by
        // positionMarker.
        if (locationMarker != null)
            locationMarker.remove();

        double posLat = location.getLatitude();
        double posLng = location.getLongitude();

        // If the pushed fix is invalid, the helper's stored coordinates are used instead, and they
        // are not validated a second time.
        if (GeoUtils.isInvalidCoord(posLng, posLat)) {
            posLat = locationManager.getLatitude();
            posLng = locationManager.getLongitude();
        }

        LatLng posLatLng = new LatLng(posLat, posLng);
        // Zooms to 16 here, one level closer than the 15 used by the locate button.
        CameraPosition position = new CameraPosition.Builder().target(posLatLng).zoom(16).build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
        map.animateCamera(cameraUpdate);

        if (positionMarker != null) {
            positionMarker.remove();
            positionMarker = null;
        }

        // Unlike locationMarker, this marker is not set non-clickable and its info window setting
        // is left at the default.
        positionMarker = map.addMarker(new MarkerOptions(posLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mime_location))
                .anchor(0.5f, 0.5f).draggable(false));
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Turns the SDK's own location layer on again at every resume, and onDestroy turns it off.
        map.setMyLocationEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop on pause, and nothing in this class restarts them on resume.
        locationManager.stopUpdates();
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
        // mapView is null after this line, so later code must not reach the map through it; map
        // itself is still used on the next lines.
        mapView = null;
        locationManager.removeListener(this);
        map.setMyLocationEnabled(false);
    }

    // -----------------------------需子类实现----------------

    /** 控件查找等初始化工作。*/
    public abstract void initViews(View rootView);

    /** 初始化数据。*/
    public abstract void initData();

    /** 当前缩放级别 */
    float zoomLevel = 15f;

}
