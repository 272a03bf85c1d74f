/*
 * When the list moves a row view to its scrap heap, passes an empty source to the image loader for
 * every photo view held by the row's ClusterHolder tag; rows with another tag or with no photo
 * views are left alone.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;
import android.widget.AbsListView;

import cn.jiajixin.nuwa.Hack;

final class ClusterRecycleListener implements AbsListView.RecyclerListener {
    final LocalClusterPhotoListFragment fragment;

    ClusterRecycleListener(LocalClusterPhotoListFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onMovedToScrapHeap(View view) {
        Object object= view.getTag();
        if (object instanceof ClusterHolder) {
            ClusterHolder holder = (ClusterHolder) object;
            if (holder.photoViews != null) {
                for (int i = 0; i < holder.photoViews.length; i++) {
                    fragment.imageLoader.load(holder.photoViews[i],"");
                }
            }
        }
    }
}
