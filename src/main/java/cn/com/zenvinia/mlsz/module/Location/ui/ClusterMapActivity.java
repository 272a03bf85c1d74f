package cn.com.zenvinia.mlsz.module.Location.ui;

import android.os.Bundle;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.clustering.ClusterManager;
import cn.com.zenvinia.mlsz.module.Location.model.Person;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

/**
 * Clustering sample screen: a full-screen map whose Person markers are grouped by
 * ClusterItemRenderer. Nothing in the app starts it and it adds no people of its own; the back
 * button closes it.
 */
public class ClusterMapActivity extends AppBaseActivity {
    private MapView mapView;
    TencentMap map;
    ClusterManager<Person> clusterManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = new MapView(this);
        setContentView(mapView);
        map = mapView.getMap();
        clusterManager = new ClusterManager<>(this, map);
        clusterManager.setRenderer(new ClusterItemRenderer(this));
        map.setOnCameraChangeListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
        setBackButtonShow(new ClusterMapCloseListener(this));
    }

    @Override
    protected void onResume() {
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
        super.onDestroy();
    }
}
