/*
 * Pager adapter that serves fragments straight from the activity's fragments list, so page count
 * and order follow that list. The list must be filled before the pager asks for pages, and an
 * index past its end throws.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class CollectionPagerAdapter extends FragmentPagerAdapter {

    final MyActivitiesCollectionActivity activity;

    public CollectionPagerAdapter(MyActivitiesCollectionActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int index) {
        return activity.fragments.get(index);
    }

    @Override
    public final int getCount() {
        return activity.fragments.size();
    }
}
