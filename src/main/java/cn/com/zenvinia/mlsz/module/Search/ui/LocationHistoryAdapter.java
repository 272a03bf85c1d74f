/*
 * Turns the single comma-joined preference string into list rows. The constructor only keeps the
 * context, so refresh must be called to load the rows and again to reload them.
 */
package cn.com.zenvinia.mlsz.module.Search.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved search keywords, newest first, read from the comma-joined "search_history" value of
 * the "search_history" preferences file.
 */
final class LocationHistoryAdapter extends BaseListAdapter<String> {
    final Context context;

    LocationHistoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Reads the saved history again; empty parts are skipped.
     */
    void refresh() {
        // A missing key yields the empty string. Its split gives one empty part, which is skipped,
        // so the list ends up empty.
        String record = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)
                .getString("search_history", "");
        List<String> list = new ArrayList<String>();
        // Example: "a,,b" splits into a, an empty part and b, and becomes the two rows a and b.
        for (String keyword : record.split(",")) {
            if (!TextUtils.isEmpty(keyword)) {
                list.add(keyword);
            }
        }
        setItems(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position));
        return convertView;
    }
}
