/*
 * Handles a tap on a parent-topic row. It reads the topic from the view tag and stores the row
 * position as the selection. It then notifies the selection listener and redraws the list last.
 * Views without a tag are ignored.
 */
package cn.com.zenvinia.library.widgets.picker;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$PublishTopic;

final class ParentTopicClickListener implements View.OnClickListener {
    final ParentTopicAdapter adapter;

    final int position;

    ParentTopicClickListener(ParentTopicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CloudDisclose$PublishTopic item = (CloudDisclose$PublishTopic) v.getTag();
        if (item != null) {
            adapter.selectedPosition = position;
            if (adapter.listener != null) {
                adapter.listener.onTopicSelected(item);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
