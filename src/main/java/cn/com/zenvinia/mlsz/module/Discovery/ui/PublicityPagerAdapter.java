package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of the publicity platform, in the order of the activity's fragment list: 0 announcements,
 * 1 advice.
 */
final class PublicityPagerAdapter extends FragmentPagerAdapter {
    final PublicityPlatformActivity activity;

    PublicityPagerAdapter(PublicityPlatformActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
