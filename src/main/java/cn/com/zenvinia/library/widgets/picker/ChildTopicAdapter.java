/*
 * Lists the sub-topics in the right-hand list of RegionPopupWindow. Each row shows the topic name
 * and is marked selected when its position equals selectedPosition. The row also stores the topic
 * as its view tag and shows a red-packet icon when the price is positive. A tap goes to
 * ChildTopicClickListener, which updates selectedPosition, redraws the list and forwards the topic
 * to listener.
 */
package cn.com.zenvinia.library.widgets.picker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$PublishTopic;

public final class ChildTopicAdapter extends BaseListAdapter<CloudDisclose$PublishTopic> {
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    int selectedPosition = 0;

    private Context context;

    public OnTopicClickListener listener;

    private LayoutInflater layoutInflater;

    public ChildTopicAdapter(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloudDisclose$PublishTopic item = getItem(position);
        if (item != null) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_choose_question, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.content_tv);
            textView.setText(item.getType_name());
            textView.setSelected(selectedPosition == position);
            // The tag lets ChildTopicClickListener read the bound topic back from the tapped view.
            textView.setTag(item);
            // topics with a positive price show a red-packet icon on the right
            Resources res = context.getResources();
            Drawable img_off = res.getDrawable(R.drawable.ic_redpackets);

            // The price must be a decimal integer string: "5" shows the icon, "0" or "-1" clears
            // it, and a null or non-numeric value makes parseInt throw NumberFormatException.
            if (Integer.parseInt(item.getPrice()) > 0) {
                // setCompoundDrawables needs explicit bounds; the minimum width and height draw
                // the icon at its natural size.
                img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
                textView.setCompoundDrawables(null, null, img_off, null);
            } else {
                // Clearing is needed because a recycled row may still carry the icon from a priced
                // topic.
                textView.setCompoundDrawables(null, null, null, null);
            }
            textView.setOnClickListener(new ChildTopicClickListener(this, position));
        }
        return convertView;
    }
}
