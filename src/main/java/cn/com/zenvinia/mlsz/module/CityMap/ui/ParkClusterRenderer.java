/*
 * Draws park markers for the cluster manager. A group of more than one park appears as a bubble
 * bitmap that shows the park count. The bubble comes from one layout that the constructor inflates
 * and styles, and it is reused for every cluster. A single park uses the fragment's shared
 * unselected icon, which ParkTabFragment swaps when that park is selected.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.clustering.Cluster;
import cn.com.zenvinia.library.clustering.ClusterItem;
import cn.com.zenvinia.library.clustering.renderer.BaseClusterRenderer;
import cn.com.zenvinia.library.clustering.ui.BubbleGenerator;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.CityMap.model.TreesPoint;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

final class ParkClusterRenderer extends BaseClusterRenderer {
    final ParkTabFragment fragment;
    private final BubbleGenerator bubbleGenerator;

    public ParkClusterRenderer(ParkTabFragment parkTabFragment) {
        super(parkTabFragment.activity, parkTabFragment.map, parkTabFragment.clusterManager);
        fragment = parkTabFragment;
        this.bubbleGenerator = new BubbleGenerator(fragment.activity);
        // The layout is inflated once with no parent, and the bubble generator renders it for each
        // count, so the styling below applies to every cluster bubble.
        View multiProfile = parkTabFragment.activity.getLayoutInflater().inflate(R.layout.multi_profile, null);
        TextView textView = (TextView) multiProfile.findViewById(R.id.amu_text);
        textView.setTextColor(parkTabFragment.getResources().getColor(R.color.C7));
        textView.setPadding(DisplayUtil.dpToPxInt(5), DisplayUtil.dpToPxInt(5), DisplayUtil.dpToPxInt(5), DisplayUtil.dpToPxInt(5));
        textView.setBackgroundResource(R.drawable.icon_cluster_bg);
        // 17 is Gravity.CENTER, which centres the count inside the background.
        textView.setGravity(17);
        bubbleGenerator.setContent(multiProfile);
    }

    @Override
    protected final boolean shouldRenderAsCluster(Cluster cluster) {
        // A cluster of exactly one park is drawn as a plain item marker instead of a bubble.
        return cluster.getSize() > 1;
    }

    @Override
    protected final void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
        Bitmap bitmap = this.bubbleGenerator.renderText(String.valueOf(cluster.getSize()));
        // For example, a cluster of 4 parks gets a bubble reading 4 and a marker title that starts
        // with 4 followed by the fixed text.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap)).title(cluster.getSize() + "个公园，在此范围内");
    }

    @Override
    protected final void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        // The cast holds because ParkTabFragment adds only TreesPoint items to this manager. The
        // title is the main entrance text stored in address. The info window is off because a tap
        // shows the fragment's own panel instead.
        TreesPoint parkPoint = (TreesPoint) item;
        markerOptions.icon(fragment.unselectedIcon).title(parkPoint.address).infoWindowEnable(false);
    }
}
