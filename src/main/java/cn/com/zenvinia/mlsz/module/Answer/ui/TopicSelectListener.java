/*
 * Callback through which a topic selection reports the chosen position.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

public interface TopicSelectListener {
    void onTopicSelected(int position);
}
