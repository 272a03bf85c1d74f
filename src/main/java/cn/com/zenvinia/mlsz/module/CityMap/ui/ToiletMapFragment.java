/*
 * Shows public toilets on the map in two modes that share one ClusterManager: one marker per area
 * that has toilets, or the toilets of a single area. initViews routes map events into the manager
 * with the toilet renderer, click and camera listeners. initData posts the toilet request, and the
 * answer fills areaPoints and areaToiletMap before the area markers are clustered. Tapping an
 * area, or zooming past 12 through ToiletCameraListener, swaps in that area's toilets and sets
 * clusterEnabled to false. Tapping a toilet fills the info panel and highlights its marker. The
 * listener classes read and change the package-visible fields.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.util.SparseArray;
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
import cn.com.zenvinia.mlsz.module.CityMap.request.BareRequest;
import cn.com.zenvinia.mlsz.module.CityMap.model.TreesPoint;
import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.protocol.CloudMap$CommonPoint;
import cn.com.zenvinia.mlsz.protocol.CloudMap$ToiletAns;
import cn.com.zenvinia.mlsz.protocol.CloudMap$ToiletAreaBean;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 公厕
 */
public final class ToiletMapFragment extends BaseCityMapFragment implements View.OnClickListener,
        OnClusterClickListener<TreesPoint>,
        OnClusterInfoWindowClickListener<TreesPoint>,
        OnClusterItemClickListener,
        OnClusterItemInfoWindowClickListener<TreesPoint> {

    private MapDataApi dataManager = MapDataApi.getInstance();


    /**
     * Id and coordinates of the last tapped toilet, set in selectPoint. onClick uses the
     * coordinates as the route destination.
     */
    private String toiletId;
    private double parkLatitude;
    private double parkLongitude;
    private double myLatitude;
    private double myLongitude;
    private TextView nameView;
    private TextView addressView;

    LinearLayout infoLayout;

    /**
     * The marker drawn with selectedIcon, or null. It is reset to unselectedIcon before being
     * replaced or cleared.
     */
    Marker selectedMarker;
    final BitmapDescriptor unselectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_fragment_map_toilet_unselected);
    private final BitmapDescriptor selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_fragment_map_toilet_selected);


    ClusterManager<TreesPoint> clusterManager;
    /**
     * Area markers built from the server answer. ToiletCameraListener measures distances to them
     * and adds them back when zooming out.
     */
    List<TreesPoint> areaPoints = new ArrayList<>();
    /**
     * Scratch list for one area's toilets. selectPoint and the camera listener both fill it, hand
     * it to the manager, then empty it.
     */
    List<TreesPoint> subPoints = new ArrayList<>();

    /**
     * If two areas share a name, the later area's list replaces the earlier one.
     */
    HashMap<String, List<CloudMap$CommonPoint>> areaToiletMap = new HashMap<>();//key:area name,value:CloudMap$CommonPoint,areaToiletMap记录了每个区域对应的公厕

    /**
     * True while area markers are shown and false while one area's toilets are shown. The camera
     * listener branches on it.
     */
    boolean clusterEnabled = true;

    SparseArray<BitmapDescriptor> iconCache = new SparseArray<>();


    @Override
    public final void initViews(View rootView) {

        infoLayout = (LinearLayout) rootView.findViewById(R.id.id_fragment_map_toilets_layout);
        nameView = (TextView) rootView.findViewById(R.id.id_fragment_toilets_name_tv);
        addressView = (TextView) rootView.findViewById(R.id.id_fragment_toilets_address_tv);
        rootView.findViewById(R.id.id_fragment_toilets_go_fpl).setOnClickListener(this);

        map.setOnMapClickListener(new ToiletMapClickListener(this));
        clusterManager = new ClusterManager<>(activity, map);
        clusterManager.setRenderer(new ClusterMarkerRenderer(this));

        map.setOnCameraChangeListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
        map.setOnInfoWindowClickListener(clusterManager);

        clusterManager.setOnClusterClickListener((OnClusterClickListener<TreesPoint>) this);
        clusterManager.setOnClusterInfoWindowClickListener((OnClusterInfoWindowClickListener<TreesPoint>) this);
        clusterManager.setOnClusterItemClickListener((OnClusterItemClickListener) this);
        clusterManager.setOnClusterItemInfoWindowClickListener((OnClusterItemInfoWindowClickListener<TreesPoint>) this);

        // Gives the manager the listener that switches between area and toilet markers by zoom
        // level.
        clusterManager.cameraListener = new ToiletCameraListener(this);

        moveToCurrentLocation();

    }

    @Override
    public final void initData() {

        BareRequest request = new BareRequest();
        // 1008 is the code that onBusinessResultMainThread matches for this answer. The weak
        // callback lets the fragment be released while the request is still pending.
        request.dbTaskId = 1008;
        request.callback = new WeakReference<>(this);
        request.url = ServerConfig.mapServerUrl + "map_2.0/cloudToilet/cloudToilet_getToiletList";
        dataManager.sendPostRequest(request);
    }

    /**
     * Animates to latLng at exactly the zoom passed in.
     */
    private void moveCamera(LatLng latLng, float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.builder().zoom(zoom).target(latLng).build());
        map.animateCamera(cameraUpdate);
    }

    @Override
    protected final void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);
        if (result != null) {
            switch (result.code) {//判断请求码
                case 1008://公厕的数据结果
                    // An answer that is invalid, or that has a nonzero retryCount, is dropped
                    // without a message.
                    if (result.isValid() && result.retryCount == 0) {//网络请求成功
                        if (result.tag != null && result.tag instanceof CloudMap$ToiletAns) {
                            CloudMap$ToiletAns toilet = (CloudMap$ToiletAns) result.tag;
                            List<CloudMap$ToiletAreaBean> areaLists = toilet.getAreaLists();
                            // A missing area list shows a toast and adds nothing to the map.
                            if (areaLists == null) {
                                showToast("古木数据获取失败！");
                                return;
                            }
                            for (CloudMap$ToiletAreaBean area : areaLists) {
                                // Areas with no toilets get no marker and no map entry, so area
                                // markers are made only for areas that have toilets.
                                if (area.getToiletPoint().size() > 0) {
                                    // The area's marker point becomes its position. The last
                                    // argument is true here and false for toilets, matching the
                                    // isAreaPoint check in selectPoint.
                                    areaPoints.add(new TreesPoint(new LatLng(Double.parseDouble(area.getMarkerPoint().getLat()), Double.parseDouble(area.getMarkerPoint().getLng())), area.getAreaId(), area.getAreaName(), "", "", true));
                                    areaToiletMap.put(area.getAreaName(), area.getToiletPoint());
                                }
                            }

                            clusterManager.addItems(areaPoints);
                            clusterManager.cluster();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public final boolean onClusterItemClick(ClusterItem item, Marker marker) {
        // Every item tap goes through selectPoint, for area markers and toilet markers alike.
        return this.selectPoint((TreesPoint) item, marker);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_fragment_toilets_go_fpl://规划路线
                myLatitude = locationManager.getLatitude();
                myLongitude = locationManager.getLongitude();
                // Builds a bus route page from the device's location to the last tapped toilet,
                // labelled with the panel's trimmed name text.
                String path = ServerConfig.mapWebUrl + "uri/v1/routeplan?type=bus&from=我的位置&fromcoord=" + myLatitude + "," + myLongitude + "&to=" + nameView.getText().toString().trim() + "&tocoord=" + parkLatitude + "," + parkLongitude + "&policy=1&referer=tengxun";
                startActivity(WebActivity.newIntent(activity, path, getString(R.string.route_plan)));

                break;
        }

    }

    @Override
    public final boolean onClusterClick(Cluster<TreesPoint> cluster) {
        infoLayout.setVisibility(View.GONE);
        if (this.selectedMarker != null) {
            this.selectedMarker.setIcon(this.unselectedIcon);
        }
        selectedMarker = null;
        // Zooms one step from the current level toward the cluster centre; for example, 11 becomes
        // 12.
        float currentZoom = map.getCameraPosition().zoom;
        currentZoom += 1;
        moveCamera(cluster.getPosition(), currentZoom);
        return true;
    }

    private boolean selectPoint(TreesPoint point, Marker marker) {
        float toZoom;
        LatLng position = point.latLng;
        // Toilet points open the panel, while area points switch the map to that area's toilets.
        if (!point.isAreaPoint) {
            infoLayout.setVisibility(View.VISIBLE);
            toiletId = point.id;
            parkLatitude = position.latitude;
            parkLongitude = position.longitude;
            nameView.setText(point.name);
            // An empty description hides the address row instead of showing a blank line.
            if (point.address == null || point.address.equals("")) {
                addressView.setVisibility(View.GONE);
            } else {
                addressView.setVisibility(View.VISIBLE);
                addressView.setText(point.address);
            }
            if (selectedMarker != null) {
                selectedMarker.setIcon(unselectedIcon);
            }
            selectedMarker = marker;
            selectedMarker.setIcon(selectedIcon);
            // Moves one zoom step closer; for example, 14 becomes 15.
            toZoom = map.getCameraPosition().zoom + 1;
        } else {
            // The same switch as in ToiletCameraListener: clusterEnabled goes false first, then
            // the area's toilets replace the area markers.
            clusterEnabled = false;
            clusterManager.clearItems();
            for (CloudMap$CommonPoint toiletPoint : areaToiletMap.get(point.getName())) {
                subPoints.add(new TreesPoint(new LatLng(Double.parseDouble(toiletPoint.getLat()), Double.parseDouble(toiletPoint.getLng())), toiletPoint.getId(), toiletPoint.getTitle(), toiletPoint.getDesc(), "", false));
            }
            clusterManager.addItems(subPoints);
            clusterManager.cluster();

            if (subPoints != null) {
                subPoints.clear();
            }

            // 13 is above the camera listener's restore level of 10, so the toilets stay shown
            // after the move.
            toZoom = 13;

        }
        moveCamera(position, toZoom);
        return true;
    }


}
