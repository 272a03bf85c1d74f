/*
 * Supplies MyDiscloseActivity's pages from its fragments list, so page order and page count follow
 * that list.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class DisclosePagerAdapter extends FragmentPagerAdapter {
    final MyDiscloseActivity activity;
    public DisclosePagerAdapter(MyDiscloseActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override public final Fragment getItem(int position) {
        // Each element is cast to Fragment, so the list must hold only support-library fragments.
        return (Fragment) activity.fragments.get(position);
    }

    @Override public final int getCount() {
        return activity.fragments.size();
    }
}
