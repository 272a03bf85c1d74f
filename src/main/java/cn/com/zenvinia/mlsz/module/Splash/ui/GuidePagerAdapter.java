/*
 * Serves a fixed list of pre-inflated page views to the pager, attaching and detaching the same
 * view objects instead of creating new ones, so a page scrolled away and back keeps its state.
 */
package cn.com.zenvinia.mlsz.module.Splash.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import cn.com.zenvinia.library.widgets.ViewPager.ViewPager;
import cn.jiajixin.nuwa.Hack;

import java.util.List;

final class GuidePagerAdapter extends PagerAdapter {
    
    final GuideActivity activity;
    List<View> pages;

    public GuidePagerAdapter (GuideActivity realThis, List pagesList) {
        this.activity = realThis;
        this.pages = pagesList;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final int getCount () {
        return this.pages.size();
    }

    @Override
    public final boolean isViewFromObject (View view, Object obj) {
        return view == obj;
    }

    @Override
    public final void destroyItem (View container, int index, Object object) {
        ((ViewPager)container).removeView(this.pages.get(index));
    }

    @Override
    public final Object instantiateItem (View container, int index) {
        ((ViewPager)container).addView(this.pages.get(index), 0);
        // The view itself is the key, which is why isViewFromObject can compare by identity.
        return this.pages.get(index);
    }
}
