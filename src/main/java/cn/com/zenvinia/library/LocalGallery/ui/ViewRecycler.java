/*
 * Pool of detached page views that PhotoPagerAdapter fills in destroyItem, up to five, and takes
 * from the front.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;

import java.util.ArrayList;

 final class ViewRecycler {
    final PhotoPagerAdapter owner;

    ArrayList<View> recycled = new ArrayList<>();

    ViewRecycler(PhotoPagerAdapter owner) {
        this.owner = owner;
    }
}
