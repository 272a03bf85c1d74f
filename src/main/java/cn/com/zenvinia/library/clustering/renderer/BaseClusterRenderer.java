package cn.com.zenvinia.library.clustering.renderer;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

import cn.com.zenvinia.library.clustering.ClusterItem;
import cn.com.zenvinia.library.clustering.ClusterManager;
import cn.com.zenvinia.library.clustering.view.DefaultClusterRenderer;

/**
 * The cluster renderer under the name the park map uses; see DefaultClusterRenderer.
 */
public class BaseClusterRenderer<T extends ClusterItem> extends DefaultClusterRenderer<T> {

	public BaseClusterRenderer(Context context, TencentMap map, ClusterManager<T> clusterManager) {
		super(context, map, clusterManager);
	}
}
