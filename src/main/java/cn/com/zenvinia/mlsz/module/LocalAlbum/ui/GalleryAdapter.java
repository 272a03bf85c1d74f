/*
 * Pages the preview through prebuilt views. Each page object is the view itself, added to the
 * pager when shown and removed when dropped.
 */
package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;

/**
 * One page per picture view. Every page counts as changed on notifyDataSetChanged, so a deleted
 * picture leaves the pager at once.
 */
final class GalleryAdapter extends PagerAdapter {
    final GalleryActivity activity;
    final ArrayList<View> views;

    GalleryAdapter(GalleryActivity activity, ArrayList<View> views) {
        this.activity = activity;
        this.views = views;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The objects returned by instantiateItem are the views, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view instance is reused for its position. It must not already have a parent
        // when it is added here.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
