/*
 * Shows a map of trees that starts with one marker per area and switches to individual tree
 * markers on demand. initViews routes the map's camera, marker and info-window events through a
 * ClusterManager with TreesClusterRenderer and TreesCameraChangeListener. initData requests the
 * tree list, and the 1014 response fills areaTreePoints and areaPointsMap and adds the area points
 * to the manager. Tapping an area, or zooming in past 12, swaps in that area's trees. Tapping a
 * tree selects its marker and fills the info panel, whose buttons open web route planning or
 * TreesDetailActivity. The mode flag, point lists and icon cache are package-visible state shared
 * with the helper classes.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.clustering.Cluster;
import cn.com.zenvinia.library.clustering.ClusterManager;
import cn.com.zenvinia.library.clustering.OnClusterClickListener;
import cn.com.zenvinia.library.clustering.OnClusterInfoWindowClickListener;
import cn.com.zenvinia.library.clustering.OnClusterItemClickListener;
import cn.com.zenvinia.library.clustering.OnClusterItemInfoWindowClickListener;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.CityMap.api.MapDataApi;
import cn.com.zenvinia.mlsz.module.CityMap.request.NullRequest;
import cn.com.zenvinia.mlsz.module.CityMap.model.TreesPoint;
import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.protocol.CloudMap$CommonPoint;
import cn.com.zenvinia.mlsz.protocol.CloudMap$TreeAreaBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$TreesAns;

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
 * 类说明：古树地图
 */
public final class TreesMapFragment extends BaseCityMapFragment implements View.OnClickListener,OnClusterClickListener<TreesPoint>,OnClusterItemClickListener<TreesPoint>,OnClusterInfoWindowClickListener,OnClusterItemInfoWindowClickListener<TreesPoint>{
    /**
     * This is created in initViews and is used by the 1014 response handler and by the camera and
     * click callbacks.
     */
    ClusterManager<TreesPoint> clusterManager;

    LinearLayout infoLayout;
    private TextView nameText;
    private TextView addressText;
    private String treeId;
    private double myLat;
    private double myLng;
    private double treeLat;
    private double treeLng;
    private MapDataApi mapDataManager = MapDataApi.getInstance();

    /**
     * This is the marker currently showing selectedIcon, or null. It is reset by cluster taps, map
     * taps and each new selection, so at most one marker is selected.
     */
    Marker selectedMarker;
    /**
     * This is a scratch list for building one area's tree points; it is filled, handed to the
     * manager and cleared on each switch.
     */
    List<TreesPoint> clusterTreePoints = new ArrayList<>();
    final BitmapDescriptor unselectedIcon = BitmapDescriptorFactory.
            fromResource(R.drawable.ic_fragment_map_tree_unselected);
    private final BitmapDescriptor selectedIcon = BitmapDescriptorFactory.
            fromResource(R.drawable.ic_fragment_map_tree_selected);
    private String latKey = "roadLat";
    private String lngKey = "roadLng";


    // 古树区域点
    List<TreesPoint> areaTreePoints = new ArrayList<>();
    // 古树区域与点对应关系
    HashMap<String, List<CloudMap$CommonPoint>> areaPointsMap = new HashMap<>();
    // 聚合
    boolean clusterMode = true;
    // clusterIcons缓存
    SparseArray<BitmapDescriptor> clusterIcons = new SparseArray<>();


    /**
     * Clears any selection, hides the panel and animates one zoom level closer to the tapped
     * cluster, then returns true as the click result.
     */
    @Override
    public final boolean onClusterClick(Cluster<TreesPoint> cluster) {
        infoLayout.setVisibility(View.GONE);
        if (selectedMarker != null) {
            selectedMarker.setIcon(unselectedIcon);
            selectedMarker = null;
        }
        // For example, at zoom 14.0 the camera animates to 15.0, centred on the cluster.
        float zoomToShow = map.getCameraPosition().zoom + 1;
        LatLng target = cluster.getPosition();
        moveCameraTo(target, zoomToShow);
        return true;
    }

    /**
     * Handles a tap on a cluster item. A tree point becomes the selection and the camera zooms in
     * one level. An area point switches the manager to that area's trees and zooms to 13, above
     * the zoom of 10 at which the camera listener returns to area points. Both branches return
     * true.
     */
    private boolean showTreeInfo(TreesPoint point, Marker marker) {
        LatLng target = point.latLng;
        float zoomToShow;
        if (!point.isAreaPoint) {//如果是点的话
            zoomToShow = map.getCameraPosition().zoom + 1;
            // 显示古树信息
            infoLayout.setVisibility(View.VISIBLE);
            // The id and coordinates are kept for the route and detail buttons in onClick.
            this.treeId = point.id;
            this.treeLat = target.latitude;
            this.treeLng = target.longitude;
            nameText.setText(point.name);
            addressText.setText(point.address);
            // 设置icon
            if (selectedMarker != null) {
                selectedMarker.setIcon(unselectedIcon);
            }
            selectedMarker = marker;
            selectedMarker.setIcon(selectedIcon);
        } else {//如果是聚合点
            // This is the same switch as in TreesCameraChangeListener: clear the flag, clear the
            // items and add the area's trees looked up by area name.
            clusterMode = false;
            clusterManager.clearItems();
            List<CloudMap$CommonPoint> commonPoints = areaPointsMap.get(point.getName());
            for (CloudMap$CommonPoint point1 : commonPoints) {
                clusterTreePoints.add(new TreesPoint(new LatLng(Double.parseDouble(point1.getLat()), Double.parseDouble(point1.getLng())),
                        point1.getId(), point1.getTitle(), point1.getDesc(), "", false));
            }
            clusterManager.addItems(clusterTreePoints);
            clusterManager.cluster();
            if (clusterTreePoints != null) {
                clusterTreePoints.clear();
            }
            zoomToShow = 13;
        }
        // 移至目标位置
        moveCameraTo(target, zoomToShow);
        return true;
    }

    @Override
    public final void initData() {
        NullRequest request = new NullRequest();
        // 1014 is the code onBusinessResultMainThread switches on to recognise this response.
        request.dbTaskId = 1014;
        request.callback = new WeakReference<>(this);
        request.url = ServerConfig.mapServerUrl + "map_2.0/cloudTrees/cloudTrees_getCloudTrees";
        mapDataManager.sendPostRequest(request);
    }

    private void moveCameraTo(LatLng target, float zoomToShow) {
        CameraPosition cameraPosition = CameraPosition.builder().zoom(zoomToShow).target(target).build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        map.animateCamera(cameraUpdate);//动画移动
    }

    @Override
    protected final void onBusinessResultMainThread(ResponseResult responseResult) {
        super.onBusinessResultMainThread(responseResult);
        if (responseResult != null) {
            switch (responseResult.code) {
                case 1014:
                    // Invalid or retried results are dropped here without any message.
                    if (responseResult.isValid() && responseResult.retryCount == 0) {
                        Object tag = responseResult.tag;
                        if (tag != null && tag instanceof CloudMap$TreesAns) {
                            CloudMap$TreesAns ans = (CloudMap$TreesAns) tag;
                            List<CloudMap$TreeAreaBean> areaList = ans.getAreaLists();
                            if (areaList == null) {
                                showToast("古木数据获取失败！");
                            } else {
                                for (CloudMap$TreeAreaBean bean : areaList) {
                                    // Areas with no trees get no marker and no map entry, so every
                                    // area marker has at least one tree behind it.
                                    if (bean.getTreePoint().size() > 0) {
                                        areaTreePoints.add(new TreesPoint(new LatLng
                                                (Double.parseDouble(bean.getMarkerPoint().getLat()),
                                                        Double.parseDouble(bean.getMarkerPoint().getLng())),
                                                bean.getAreaId(), bean.getAreaName(), "", "", true));
                                        // Because the map is keyed by area name, two areas with
                                        // the same name keep only the later tree list.
                                        areaPointsMap.put(bean.getAreaName(), bean.getTreePoint());
                                    }
                                }
                                // The area points become the manager's items, which matches
                                // clusterMode's starting value of true.
                                clusterManager.addItems(areaTreePoints);
                                clusterManager.cluster();
                            }

                        }
                    }
                    break;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_fragment_trees_go_fpl:
                // The current location is read from locationManager at the moment of the tap.
                myLat = locationManager.getLatitude();
                myLng = locationManager.getLongitude();
                double mapLat2 = myLat;
                double mapLng2 = myLng;
                // The URL asks for a bus route from the current position to the selected tree,
                // coordinates given as lat,lng. For example, a position of 22.5,114.0 and a tree
                // at 22.6,114.1 give fromcoord=22.5,114.0 and tocoord=22.6,114.1. The panel's
                // address text is used as the destination name.
                String rePlanPath2 = ServerConfig.mapWebUrl + "uri/v1/routeplan?type=bus&from=我的位置&fromcoord=" + mapLat2 + "," + mapLng2
                        + "&to=" + addressText.getText().toString().trim() + "&tocoord=" + treeLat + "," + treeLng + "&policy=1&referer=tengxun";
                Intent intent2 = WebActivity.newIntent(activity, rePlanPath2, getString(R.string.route_plan));
                startActivity(intent2);
                break;
            case R.id.id_fragment_trees_detail_fpl:
                Intent intent = new Intent();
                // The tree id and coordinates go under treeid, roadLat and roadLng, with
                // coordinates as strings that TreesDetailActivity parses with Double.parseDouble.
                intent.putExtra("treeid", treeId);
                intent.putExtra(latKey, String.valueOf(treeLat));
                intent.putExtra(lngKey, String.valueOf(treeLng));
                intent.setClass(activity, TreesDetailActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public final void initViews(View parentView) {
        infoLayout = (LinearLayout) parentView.findViewById(R.id.id_fragment_map_trees_layout);
        nameText = (TextView) parentView.findViewById(R.id.id_fragment_trees_name_tv);
        addressText = (TextView) parentView.findViewById(R.id.id_fragment_trees_address_tv);
        parentView.findViewById(R.id.id_fragment_trees_go_fpl).setOnClickListener(this);
        parentView.findViewById(R.id.id_fragment_trees_detail_fpl).setOnClickListener(this);
        // Map taps go to TreesMapClickListener, which clears the selection.
        map.setOnMapClickListener(new TreesMapClickListener(this));
        // The manager receives the map's camera, marker and info-window events and passes cluster
        // and item events to this fragment's listener methods.
        clusterManager = new ClusterManager<>(activity, map);
        clusterManager.setRenderer(new TreesClusterRenderer(this));
        map.setOnCameraChangeListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
        map.setOnInfoWindowClickListener(clusterManager);
        clusterManager.setOnClusterClickListener((OnClusterClickListener<TreesPoint>) TreesMapFragment.this);
        clusterManager.setOnClusterItemClickListener((OnClusterItemClickListener<TreesPoint>) TreesMapFragment.this);
        clusterManager.setOnClusterInfoWindowClickListener((OnClusterInfoWindowClickListener) TreesMapFragment.this);
        clusterManager.setOnClusterItemInfoWindowClickListener((OnClusterItemInfoWindowClickListener<TreesPoint>) TreesMapFragment.this);
        // This sets the manager's cameraChangeCallback; TreesCameraChangeListener makes the
        // zoom-based switch between area and tree markers.
        clusterManager.cameraChangeCallback = new TreesCameraChangeListener(this);
        moveToCurrentLocation();
    }

    @Override
    public final boolean onClusterItemClick(TreesPoint item, Marker marker) {
        return showTreeInfo(item, marker);
    }
}
