/*
 * When a parent topic is selected, replaces the popup's child list with that topic's children
 * through childAdapter.setItems; a null topic leaves the child list as it was.
 */
package cn.com.zenvinia.library.widgets.picker;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$PublishTopic;

import java.util.List;

final class ParentTopicSelectListener implements OnTopicSelectListener {
    final RegionPopupWindow owner;

    ParentTopicSelectListener(RegionPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onTopicSelected(CloudDisclose$PublishTopic topic) {
        if (topic != null) {
            List<CloudDisclose$PublishTopic> childrenList = topic.getChildren();
            owner.childAdapter.setItems(childrenList);
        }
    }
}
