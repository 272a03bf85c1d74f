/*
 * Renders common-topic answers as list rows showing each topic's name and id, inflating
 * navigation_item only when no recycled row is passed in.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$CommonTopicAns;

public final class CommonTopicAdapter extends BaseListAdapter<CloudAnswer$CommonTopicAns> {
    public CommonTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation; inflating with a null parent drops the root's layout
        // params.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.navigation_item, null);
        }
        CloudAnswer$CommonTopicAns answer = getItem(position);
        TextView title = (TextView) convertView.findViewById(R.id.tv_topic_title);
        TextView id = (TextView) convertView.findViewById(R.id.tv_topic_id);
        title.setText(answer.getName());
        id.setText(answer.getId());
        return convertView;
    }
}
