/*
 * Serves the pages of MyFlowerRecordActivity's pager straight from the activity's fragments list:
 * the list's size is the page count, and position i returns element i.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.jiajixin.nuwa.Hack;

final class FlowerRecordPagerAdapter extends FragmentPagerAdapter {
    final MyFlowerRecordActivity activity;

    public FlowerRecordPagerAdapter(MyFlowerRecordActivity myFlowerRecordActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = myFlowerRecordActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final int getCount() {
        // The list is read on each call, so the page count follows whatever the list holds at that
        // moment.
        return this.activity.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return (Fragment) this.activity.fragments.get(i);
    }
}
