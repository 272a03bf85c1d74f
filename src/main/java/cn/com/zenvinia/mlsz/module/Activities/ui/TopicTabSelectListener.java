/*
 * On a tap in the topic bar, records that topic's id as current, switches the pager to the same
 * position and asks that page to load the topic. Positions match because setupTabs makes one page
 * per topic, and loadTopic skips topics the page already requested.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.widgets.NavigationItemClickListener;

final class TopicTabSelectListener implements NavigationItemClickListener {

    final ActivitiesFragment fragment;

    TopicTabSelectListener(ActivitiesFragment activitiesFragment) {
        fragment = activitiesFragment;
    }

    @Override
    public final void onItemClick(int position) {
        Analytics.onEvent("1093");
        fragment.currentTopicId = fragment.topics.get(position).getId();
        fragment.tabViewPager.switchToPage(position, false);
        fragment.tabFragments.get(position).loadTopic(fragment.currentTopicId);
    }
}
