/*
 * Serves the activity's fragments list as pager pages: a position maps directly to the same index
 * in that list, and the page count is the list's size. The list must be filled before the pager
 * uses this adapter.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class TopicPagerAdapter extends FragmentPagerAdapter {
    final CommonQuestionActivity activity;
    
    public TopicPagerAdapter(CommonQuestionActivity commonQuestionActivity, FragmentManager fm) {
        super(fm);
        activity = commonQuestionActivity;
    }
    
    @Override
    public Fragment getItem(int position) {
        return (Fragment)activity.fragments.get(position);
    }
    
    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
