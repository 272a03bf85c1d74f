/*
 * Shows city parks on the map as clustered markers, with a details panel for the chosen park.
 * initViews routes the map's camera, marker and info-window events into one ClusterManager, plugs
 * in the park renderer, click and camera listeners, and centres the map on the user. initData then
 * posts the park request, and its answer on the main thread is parsed into TreesPoint items and
 * clustered. Tapping a park fills the panel, records its id and coordinates, highlights its marker
 * and zooms in; the panel's buttons read that recorded state. selectedMarker, unselectedIcon and
 * infoLayout are shared with the listener classes.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.clustering.Cluster;
import cn.com.zenvinia.library.clustering.ClusterItem;
import cn.com.zenvinia.library.clustering.ClusterManager;
import cn.com.zenvinia.library.clustering.OnClusterClickListener;
import cn.com.zenvinia.library.clustering.OnClusterInfoWindowClickListener;
import cn.com.zenvinia.library.clustering.OnClusterItemClickListener;
import cn.com.zenvinia.library.clustering.OnClusterItemInfoWindowClickListener;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.CityMap.api.MapDataApi;
import cn.com.zenvinia.mlsz.module.CityMap.request.DefaultRequest;
import cn.com.zenvinia.mlsz.module.CityMap.model.TreesPoint;
import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.protocol.CityPark$CityParkAns;
import cn.com.zenvinia.mlsz.protocol.CityPark$CityParkBean;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 公园
 */
public final class ParkTabFragment extends BaseCityMapFragment implements
        View.OnClickListener,
        OnClusterClickListener<TreesPoint>,
        OnClusterInfoWindowClickListener<TreesPoint>,
        OnClusterItemClickListener,
        OnClusterItemInfoWindowClickListener<TreesPoint> {

    private MapDataApi dataManager = MapDataApi.getInstance();

    /**
     * Id and coordinates of the last tapped park, set in onClusterItemClick and read by onClick.
     * They stay null and 0 until a park is tapped.
     */
    private String parkId;
    private double parkLatitude;
    private double parkLongitude;
    private double myLatitude;
    private double myLongitude;
    private TextView nameView;
    private TextView addressView;

    /**
     * Panel with the selected park's name and address. onClusterItemClick shows it, and the map
     * click and camera listeners hide it.
     */
    LinearLayout infoLayout;

    ClusterManager<TreesPoint> clusterManager;

    /**
     * Raised by one on each cluster tap and reset to 15 on each park tap. moveCamera passes it to
     * the builder before a later zoom call of 15.
     */
    private float zoomLevel2 = 10.0f;

    /**
     * The marker currently drawn with selectedIcon, or null. Any code that replaces or clears it
     * resets its icon to unselectedIcon first, so only one marker looks selected.
     */
    Marker selectedMarker;
    final BitmapDescriptor unselectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_fragment_map_park_unselected);
    private final BitmapDescriptor selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_fragment_map_park_selected);


    @Override
    public final void initViews(View rootView) {
        // Removes anything already on the map before this tab adds its own markers.
        map.clear();

        infoLayout = (LinearLayout) rootView.findViewById(R.id.id_fragment_map_park_layout);
        nameView = (TextView) rootView.findViewById(R.id.id_fragment_parks_name_tv);
        addressView = (TextView) rootView.findViewById(R.id.id_fragment_parks_address_tv);
        rootView.findViewById(R.id.id_fragment_parks_go_fpl).setOnClickListener(this);
        rootView.findViewById(R.id.id_fragment_parks_detail_fpl).setOnClickListener(this);

        map.setOnMapClickListener(new ParkMapClickListener(this));
        clusterManager = new ClusterManager<>(activity, map);
        clusterManager.setRenderer(new ParkClusterRenderer(this));

        // The cluster manager takes the map's camera, marker and info-window events. The four
        // setters below register this fragment for the manager's cluster and item callbacks.
        map.setOnCameraChangeListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
        map.setOnInfoWindowClickListener(clusterManager);

        clusterManager.setOnClusterClickListener((OnClusterClickListener<TreesPoint>) this);
        clusterManager.setOnClusterInfoWindowClickListener((OnClusterInfoWindowClickListener<TreesPoint>) this);
        clusterManager.setOnClusterItemClickListener((OnClusterItemClickListener) this);
        clusterManager.setOnClusterItemInfoWindowClickListener((OnClusterItemInfoWindowClickListener<TreesPoint>) this);

        // Gives the manager the listener that pulls the zoom back up when it drops to 8 or below.
        clusterManager.cameraListener = new ParkCameraListener(this);

        moveToCurrentLocation();
    }

    @Override
    public final void initData() {
        DefaultRequest request = new DefaultRequest();
        // 1002 is the code that onBusinessResultMainThread matches to pick out this answer. The
        // weak callback lets the fragment be released while the request is still pending.
        request.dbTaskId = 1002;
        request.callback = new WeakReference<>(this);
        request.url = ServerConfig.mapServerUrl + "map_2.0/cityPark/cityPark_getCityPark";
        dataManager.sendPostRequest(request);
    }


    /**
     * Animates to latLng. The builder's last zoom call sets 15, so both park taps and cluster taps
     * land at zoom 15.
     */
    private void moveCamera(LatLng latLng) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.builder().zoom(zoomLevel2).target(latLng).zoom(15).build());
        map.animateCamera(cameraUpdate);
    }

    @Override
    protected final void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);
        if (result != null) {
            switch (result.code) {//判断请求码
                case 1002://园林处的数据结果
                    // Both the transport result and retryCount 0 are required. Anything else only
                    // shows a toast.
                    if (result.isValid() && result.retryCount == 0) {//网络请求成功
                        if (result.tag != null && result.tag instanceof CityPark$CityParkAns) {
                            CityPark$CityParkAns cityParkAns = (CityPark$CityParkAns) result.tag;

                            List<CityPark$CityParkBean> listCityPark = cityParkAns.getListCityPark();
                            List<TreesPoint> points = new ArrayList<>();
                            // Parks with an empty dimension or longitude are skipped, and
                            // dimension is read as the latitude. For example, dimension "22.54"
                            // and longitude "114.06" give LatLng(22.54, 114.06).
                            for (CityPark$CityParkBean cityParkBean : listCityPark) {
                                if (!TextUtils.isEmpty(cityParkBean.getDimension()) && !TextUtils.isEmpty(cityParkBean.getLongitude())) {
                                    try {
                                        Double latitude = Double.parseDouble(cityParkBean.getDimension());
                                        Double longitude = Double.parseDouble(cityParkBean.getLongitude());
                                        LatLng latLng = new LatLng(latitude, longitude);
                                        // The main entrance goes into the address slot. The
                                        // renderer uses it as the marker title, and the panel
                                        // shows it as the address.
                                        points.add(new TreesPoint(latLng, cityParkBean.getId(), cityParkBean.getName(), cityParkBean.getMainEntrance(), ""));
                                    } catch (Exception e) {
                                        // A value that is not a number drops only that park; the
                                        // rest of the list still loads.
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // All parsed parks are handed over in one batch, and cluster() then
                            // groups them for the renderer.
                            clusterManager.addItems(points);
                            clusterManager.cluster();
                        }
                    } else {
                        showToast("数据获取失败");
                    }
                    break;
            }
        }
    }


    @Override
    public final void onClick(View view) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.id_fragment_parks_go_fpl:
                myLatitude = locationManager.getLatitude();
                myLongitude = locationManager.getLongitude();

                // Builds a bus route page from the device's current location to the recorded park
                // coordinates, with the panel's trimmed name text as the destination label.
                String path = ServerConfig.mapWebUrl + "uri/v1/routeplan?type=bus&from=我的位置&fromcoord=" + myLatitude + "," + myLongitude + "&to=" + nameView.getText().toString().trim() + "&tocoord=" + parkLatitude + "," + parkLongitude + "&policy=1&referer=tengxun";
                startActivity(WebActivity.newIntent(activity, path, getString(R.string.route_plan)));
                break;
            case R.id.id_fragment_parks_detail_fpl:
                mIntent = new Intent();
                // Passes the recorded park id to the detail screen.
                mIntent.putExtra("parkId", parkId);
                mIntent.setClass(activity, MapParkActivity.class);
                startActivity(mIntent);
                break;
        }

    }

    @Override
    public final boolean onClusterClick(Cluster<TreesPoint> cluster) {
        // Clears any highlight first, so no marker keeps selectedIcon while the camera moves to
        // the cluster.
        if (selectedMarker != null) {
            selectedMarker.setIcon(unselectedIcon);
            selectedMarker = null;
        }
        zoomLevel2 += 1.0f;
        moveCamera(cluster.getPosition());
        return true;
    }

    @Override
    public final boolean onClusterItemClick(ClusterItem item, Marker marker) {
        TreesPoint entry = (TreesPoint) item;
        parkId = entry.id;
        LatLng position = entry.latLng;
        parkLatitude = position.latitude;
        parkLongitude = position.longitude;
        nameView.setText(entry.name);
        addressView.setText(entry.address);
        infoLayout.setVisibility(View.VISIBLE);

        // Resets the previous highlight before taking the new marker. Tapping the same marker
        // twice only sets selectedIcon on it again.
        if (selectedMarker != null) {
            selectedMarker.setIcon(unselectedIcon);
        }
        selectedMarker = marker;
        selectedMarker.setIcon(selectedIcon);
        zoomLevel2 = 15.0f;
        moveCamera(position);
        return true;
    }

}
