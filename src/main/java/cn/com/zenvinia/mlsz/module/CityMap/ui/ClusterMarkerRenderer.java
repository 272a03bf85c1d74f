/*
 * Decides how the fragment's clustering library draws map markers. Groups of more than one item
 * are drawn as a numbered bubble, but only while the fragment's clusterEnabled flag is false.
 * Items drawn one by one get either a name bubble or the fragment's shared unselected icon. One
 * BubbleGenerator, styled once in the constructor, renders every bubble's text. Cluster bubbles go
 * into the fragment's iconCache, keyed by item count, so the renderer and its fragment share that
 * cache.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.clustering.Cluster;
import cn.com.zenvinia.library.clustering.ClusterItem;
import cn.com.zenvinia.library.clustering.ui.BubbleGenerator;
import cn.com.zenvinia.library.clustering.view.ClusterRenderer;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.CityMap.model.TreesPoint;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

final class ClusterMarkerRenderer extends ClusterRenderer {
    final ToiletMapFragment parent;
    private final BubbleGenerator iconGenerator;

    public ClusterMarkerRenderer(ToiletMapFragment parent) {
        super(parent.activity, parent.map, parent.clusterManager);
        this.parent = parent;
        this.iconGenerator = new BubbleGenerator(parent.activity);
        // The layout is inflated with no parent view, and its amu_text view is styled here once.
        // Every later renderText call reuses this view as the bubble content.
        View multiProfile = parent.activity.getLayoutInflater().inflate(R.layout.multi_profile, null);
        TextView amuText = (TextView) multiProfile.findViewById(R.id.amu_text);
        amuText.setTextColor(parent.getResources().getColor(R.color.C7));
        // Each side gets the same 5 dp of padding, converted to pixels for the current display.
        amuText.setPadding(DisplayUtil.dpToPxInt(5.0f), DisplayUtil.dpToPxInt(5.0f), DisplayUtil.dpToPxInt(5.0f), DisplayUtil.dpToPxInt(5.0f));
        amuText.setBackgroundResource(R.drawable.icon_cluster_bg);
        // 17 = Gravity.CENTER
        amuText.setGravity(17);
        this.iconGenerator.setContent(multiProfile);
    }

    @Override
    protected final void prepareClusterMarker(Cluster cluster, MarkerOptions markerOptions) {
        int clusterSize = cluster.getSize();
        // bubble icons are cached per cluster size
        BitmapDescriptor bitmapDescriptor = (BitmapDescriptor) parent.iconCache.get(clusterSize);
        if (bitmapDescriptor == null) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(this.iconGenerator.renderText(String.valueOf(clusterSize)));
            parent.iconCache.put(clusterSize, bitmapDescriptor);
        }
        markerOptions.icon(bitmapDescriptor).infoWindowEnable(false);
    }

    @Override
    protected final boolean shouldRenderAsCluster(Cluster cluster) {
        // A group of one never gets a bubble here, and while clusterEnabled is true no group does.
        return !parent.clusterEnabled && cluster.getSize() > 1;
    }

    @Override
    protected final void prepareItemMarker(ClusterItem item, MarkerOptions markerOptions) {
        // Every item passed in must be a TreesPoint; any other ClusterItem throws
        // ClassCastException here.
        TreesPoint treesPoint = (TreesPoint) item;
        if (treesPoint.isAreaPoint) {
            // Area points get a freshly rendered bubble with their name on each call, outside the
            // size-keyed cache.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(this.iconGenerator.renderText(treesPoint.getName()))).title(treesPoint.address).infoWindowEnable(false);
        } else {
            markerOptions.icon(parent.unselectedIcon).title(treesPoint.address).infoWindowEnable(false);
        }
    }
}
