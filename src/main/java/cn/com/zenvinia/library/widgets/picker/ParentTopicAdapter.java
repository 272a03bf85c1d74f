/*
 * Lists top-level topics in the left list of RegionPopupWindow. Each row shows the topic name, is
 * highlighted when it sits at selectedPosition, and stores its topic as the view tag. A tap goes
 * to ParentTopicClickListener, which moves the selection and calls listener. RegionPopupWindow
 * sets that listener so it refills the child list.
 */
package cn.com.zenvinia.library.widgets.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$PublishTopic;

public final class ParentTopicAdapter extends BaseListAdapter<CloudDisclose$PublishTopic> {
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    public int selectedPosition = 0;

    OnTopicSelectListener listener;

    public ParentTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloudDisclose$PublishTopic item = getItem(position);
        if (item != null) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_choose_father_question, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.content_tv);
            textView.setText(item.getType_name());
            // Set on every bind, true or false, because recycled rows keep their earlier selected
            // state.
            textView.setSelected(selectedPosition == position);
            textView.setTag(item);
            textView.setOnClickListener(new ParentTopicClickListener(this, position));
        }
        return convertView;
    }
}
