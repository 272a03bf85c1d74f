/*
 * When a topic is selected, stores the topic's id as the activity's pending title and jumps the
 * pager to that page without animation. It then gives the id to that page's fragment as its type
 * id and starts a refresh through the fragment's cache check.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import cn.com.zenvinia.mlsz.protocol.CloudAnswer$CommonTopicAns;

final class TopicSelectHandler implements TopicSelectListener {
    
    final CommonQuestionActivity activity;
    
    TopicSelectHandler(CommonQuestionActivity commonQuestionActivity) {
        activity = commonQuestionActivity;
    }
    
    @Override
    public void onTopicSelected(int position) {
        // The position indexes both the topics and the fragments lists, so the two must stay in
        // the same order.
        activity.pendingTitle = ((CloudAnswer$CommonTopicAns)activity.topics.get(position)).getId();
        activity.viewPager.setCurrentItem(position, false);
        CommonQuestionFragment fragment = (CommonQuestionFragment)activity.fragments.get(position);
        fragment.typeId = activity.pendingTitle;
        // a page is refreshed only the first time its type is shown
        boolean isLoaded = fragment.cache == null || fragment.cache.containsKey(fragment.typeId);
        // A null cache counts as already loaded, so in that case no refresh is started.
        if (!isLoaded) {
            // The key is marked before refreshing, so selecting the same topic again skips the
            // refresh.
            fragment.cache.put(fragment.typeId, "ture");
            fragment.listView.setRefreshing(true);
        }
    }
}
