/*
 * Callback for a chosen parent topic; ParentTopicSelectListener uses it to load that topic's
 * children.
 */
package cn.com.zenvinia.library.widgets.picker;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$PublishTopic;

public interface OnTopicSelectListener {
    public void onTopicSelected(CloudDisclose$PublishTopic topic);
}
