/*
 * Draws the tree map's markers for the fragment's cluster manager. Area points get a bubble
 * showing the area name, single trees get the fragment's unselected icon, and clusters get a
 * bubble showing their item count, cached per count in the fragment's clusterIcons. Whether a
 * group is drawn as a cluster depends on the fragment's clusterMode flag.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.clustering.Cluster;
import cn.com.zenvinia.library.clustering.ClusterItem;
import cn.com.zenvinia.library.clustering.ui.BubbleGenerator;
import cn.com.zenvinia.library.clustering.view.DefaultClusterRenderer;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.CityMap.model.TreesPoint;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

final class TreesClusterRenderer extends DefaultClusterRenderer {
    final TreesMapFragment fragment;
    private final BubbleGenerator iconGenerator;

    @Override
    protected final void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        TreesPoint treesPoint = (TreesPoint) item;
        if (treesPoint.isAreaPoint) {
            Bitmap bitmap = iconGenerator.renderText(treesPoint.getName());
            // The address becomes the marker title, and info windows are turned off for both kinds
            // of point.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap)).title(treesPoint.address).infoWindowEnable(false);
        } else {
            markerOptions.icon(fragment.unselectedIcon).title(treesPoint.address).infoWindowEnable(false);
        }
    }


    public TreesClusterRenderer(TreesMapFragment fragment) {
        super(fragment.activity, fragment.map, fragment.clusterManager);
        this.fragment = fragment;
        iconGenerator = new BubbleGenerator(fragment.activity);
        // The bubble's content view is styled once here, with centred text and 5dp padding on
        // every side over the cluster background. Both render hooks then draw their text into it.
        View multiProfile = fragment.activity.getLayoutInflater().inflate(R.layout.multi_profile, null);
        TextView text = (TextView) multiProfile.findViewById(R.id.amu_text);
        text.setTextColor(fragment.getResources().getColor(R.color.C7));
        text.setPadding(DisplayUtil.dpToPxInt(5), DisplayUtil.dpToPxInt(5), DisplayUtil.dpToPxInt(5), DisplayUtil.dpToPxInt(5));
        text.setBackgroundResource(R.drawable.icon_cluster_bg);
        text.setGravity(Gravity.CENTER);
        iconGenerator.setContent(multiProfile);
    }

    @Override
    protected final void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
        int size = cluster.getSize();
        // Icons are cached by cluster size, so after the first cluster of 5 is drawn, every later
        // cluster of 5 reuses the same bitmap.
        BitmapDescriptor descriptor = fragment.clusterIcons.get(size);
        if (descriptor == null) {
            descriptor = BitmapDescriptorFactory.fromBitmap(iconGenerator.renderText(String.valueOf(size)));
            fragment.clusterIcons.put(size, descriptor);
        }
        markerOptions.icon(descriptor).infoWindowEnable(false);
    }

    @Override
    protected final boolean shouldRenderAsCluster(Cluster cluster) {
        // While area points are shown (clusterMode true), nothing is merged and every area keeps
        // its own marker. In tree mode, a group of two or more trees is drawn as one cluster
        // marker.
        return fragment.clusterMode ? false : cluster.getSize() > 1;
    }
}
