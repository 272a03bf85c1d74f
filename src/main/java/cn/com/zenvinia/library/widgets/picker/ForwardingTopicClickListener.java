/*
 * Passes each topic tap, with its view and topic unchanged, to the wrapped listener, and does
 * nothing when that listener is null.
 */
package cn.com.zenvinia.library.widgets.picker;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$PublishTopic;

public final class ForwardingTopicClickListener implements OnTopicClickListener {
    final RegionPopupWindow popup;

    final OnTopicClickListener listener;

    public ForwardingTopicClickListener(RegionPopupWindow popup, OnTopicClickListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onTopicClick(View view, CloudDisclose$PublishTopic topic) {
        if (listener != null) {
            listener.onTopicClick(view, topic);
        }
    }
}
