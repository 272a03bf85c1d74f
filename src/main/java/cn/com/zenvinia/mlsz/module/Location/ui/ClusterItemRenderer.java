/*
 * Builds marker icons for the cluster map: a single person becomes a bubble holding their profile
 * photo, and a group becomes a bubble with up to four stacked photos and the member count. The
 * constructor prepares two bubble generators, each with a fixed content view. The two render hooks
 * then change only the image in that view and ask the generator for a fresh bitmap. Because the
 * views are shared and reused, each hook must finish its render before the next marker changes the
 * image.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.zenvinia.library.clustering.Cluster;
import cn.com.zenvinia.library.clustering.ClusterItem;
import cn.com.zenvinia.library.clustering.ui.BubbleGenerator;
import cn.com.zenvinia.library.clustering.view.DefaultClusterRenderer;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Location.model.Person;
import cn.jiajixin.nuwa.Hack;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ClusterItemRenderer extends DefaultClusterRenderer {
    final ClusterMapActivity activity;
    /**
     * Renders single-person markers around iconImage.
     */
    private final BubbleGenerator singleIconFactory;
    /**
     * Renders cluster markers around the inflated multi_profile layout, which holds profileImage.
     */
    private final BubbleGenerator clusterIconFactory;

    private final ImageView profileImage;
    private final ImageView iconImage;
    private final int imageSize;

    @Override
    protected final void onBeforeClusterItemRendered(ClusterItem clusterItem, MarkerOptions markerOptions) {
        // The cast requires every item given to the cluster manager to be a Person.
        Person person = (Person) clusterItem;
        this.iconImage.setImageResource(person.profilePhoto);
        // render() draws iconImage as it is now, so the photo must be set first, as on the line
        // above.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(this.singleIconFactory.render()));
        markerOptions.title(person.name);
    }

    public ClusterItemRenderer(ClusterMapActivity activity) {
        super(activity.getApplicationContext(), activity.map, activity.clusterManager);
        this.activity = activity;
        
        this.singleIconFactory =  new BubbleGenerator(activity.getApplicationContext());
        this.clusterIconFactory =  new BubbleGenerator(activity.getApplicationContext());

        
        // Inflated once and reused for every cluster marker; only its image and the count text
        // change between renders.
        View multiProfile = activity.getLayoutInflater().inflate(R.layout.multi_profile, null);
        this.clusterIconFactory.setContent(multiProfile);
        this.profileImage = (ImageView) multiProfile.findViewById(R.id.image);
        this.iconImage = new ImageView(activity.getApplicationContext());
        // Size in pixels for the single-person icon and for the bounds of every photo in a cluster
        // icon.
        this.imageSize = (int) activity.getResources().getDimension(R.dimen.custom_profile_image);
        this.iconImage.setLayoutParams(new ViewGroup.LayoutParams(this.imageSize, this.imageSize));
        int padding = (int) activity.getResources().getDimension(R.dimen.custom_profile_padding);
        this.iconImage.setPadding(padding, padding, padding, padding);
        this.singleIconFactory.setContent(this.iconImage);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected final void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
        // Capacity is capped at four because only four photos are ever collected.
        List<Drawable> profilePhotos = new ArrayList<>(Math.min(4, cluster.getSize()));
        int width = this.imageSize;
        int height = this.imageSize;

        for (Person person : (Collection<Person>) cluster.getItems()) {
            Drawable drawable;
            // Stops after four photos, so a cluster of 10 shows four faces while the text still
            // reads 10.
            if (profilePhotos.size() == 4)
                break;
            drawable = activity.getResources().getDrawable(person.profilePhoto);
            drawable.setBounds(0, 0, width, height);
            profilePhotos.add(drawable);
        }
        // StackedDrawable arranges 1 to 4 photos in the imageSize square, so its bounds must match
        // the photos' bounds.
        StackedDrawable icon = new StackedDrawable(profilePhotos);
        icon.setBounds(0, 0, width, height);
        this.profileImage.setImageDrawable(icon);
        // The count text is cluster.getSize(), not the number of photos drawn.
        Bitmap bitmap = this.clusterIconFactory.renderText(String.valueOf(cluster.getSize()));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    @Override
    protected final boolean shouldRenderAsCluster(Cluster cluster) {
        // Groups of two or more are drawn as one cluster bubble; a lone item gets its own person
        // marker.
        return cluster.getSize() > 1;
    }
}
