/*
 * Tracks which picture the preview shows by copying each newly selected page into the activity's
 * pageIndex.
 */
package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import android.support.v4.view.ViewPager;

import cn.jiajixin.nuwa.Hack;

/**
 * Keeps pageIndex on the picture shown.
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final GalleryActivity activity;

    PageChangeListener(GalleryActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Scroll progress and scroll state are not needed, so these two callbacks do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
