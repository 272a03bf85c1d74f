/*
 * List adapter that shows each stored history keyword as one text row. It reuses recycled row
 * views by keeping a HistoryHolder in each row's tag.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

public final class SearchHistoryAdapter extends BaseListAdapter<String> {
    public SearchHistoryAdapter(Context activity) {
        super(activity);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        HistoryHolder holder;
        // A new row is inflated only when no recycled view is given; otherwise the holder is taken
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_address_history, parent, false);
            holder = new HistoryHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.id_item_search_address_history_name);
            convertView.setTag(holder);
        } else {
            holder = (HistoryHolder) convertView.getTag();
        }
        String data = getItem(position);
        // Empty entries have their title hidden, so the row is still there but shows no text.
        if (TextUtils.isEmpty(data) || data.equals("")) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            // Visibility is set again every time because a recycled row may have been hidden
            // earlier.
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(data);
        }

        return convertView;
    }
}
