/*
 * Reacts to a tap on a sub-topic row using the topic stored in the view's tag. It records the
 * row's position as the adapter's selection, then redraws the list so the highlight moves. Last,
 * it passes the view and topic to the adapter's listener, if one is set. A view with no tag is
 * ignored.
 */
package cn.com.zenvinia.library.widgets.picker;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$PublishTopic;

final class ChildTopicClickListener implements View.OnClickListener {
    final ChildTopicAdapter adapter;

    final int position;

    ChildTopicClickListener(ChildTopicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CloudDisclose$PublishTopic item = (CloudDisclose$PublishTopic) v.getTag();
        if (item != null) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            if (adapter.listener != null) {
                adapter.listener.onTopicClick(v, item);
            }
        }
    }
}
