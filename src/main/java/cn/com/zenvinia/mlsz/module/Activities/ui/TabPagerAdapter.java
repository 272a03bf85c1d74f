/*
 * Serves pager pages straight from ActivitiesFragment's tabFragments list, so the page count and
 * each page follow that list; setupTabs sizes the list before it sets this adapter.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class TabPagerAdapter extends FragmentPagerAdapter {

    final ActivitiesFragment fragment;

    public TabPagerAdapter(ActivitiesFragment activitiesFragment, FragmentManager fm) {
        super(fm);
        fragment = activitiesFragment;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragment.tabFragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragment.tabFragments.size();
    }
}
