/*
 * Serves a MyAttentionActivity's pager pages directly from the activity's fragments list. The page
 * count follows the list size, so the list must be filled before the pager asks for items.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class AttentionPagerAdapter extends FragmentPagerAdapter {

    final MyAttentionActivity activity;

    public AttentionPagerAdapter(MyAttentionActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return activity.fragments.size();
    }
}
