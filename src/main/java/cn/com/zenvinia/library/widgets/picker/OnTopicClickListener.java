/*
 * Callback for a tapped sub-topic; ChildTopicClickListener passes the tapped row view as the first
 * argument and the topic stored in its tag as the second.
 */
package cn.com.zenvinia.library.widgets.picker;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$PublishTopic;

public interface OnTopicClickListener {
    public void onTopicClick(View window, CloudDisclose$PublishTopic topic);
}
