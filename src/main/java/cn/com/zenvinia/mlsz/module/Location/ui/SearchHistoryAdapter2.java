/*
 * List adapter for search history: setItems swaps a null or empty list for a single placeholder
 * row, and filter narrows the list by keyword before passing it to the base adapter. getView draws
 * each row with the stored keyword highlighted. It greys out placeholder rows and makes them
 * unclickable, and it routes taps on other rows to the public callback. getView highlights the
 * keyword saved by filter, so rows reflect the most recent filter call.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryAdapter2 extends BaseListAdapter<String> {
    private String keyword;
    private int highlightColor = AppApplication.instance.getResources().getColor(R.color.C1);
    /**
     * Taken from the first inflated row and reused to restore the normal text colour on recycled
     * rows that were greyed as placeholders.
     */
    private ColorStateList titleDefaultColors;

    public HistoryClickCallback callback;

    public SearchHistoryAdapter2(Context context) {
        super(context);
    }

    @Override
    public final void setItems(List<String> newItems) {
        if (newItems == null || newItems.size() == 0) {
            newItems = new ArrayList<>();
            newItems.add("无记录");
        }

        // A null keyword makes filter copy the list unchanged and clears any highlight.
        filter(newItems, null);
    }

    public final void filter(List<String> originData, String keyword) {
        this.keyword = keyword;

        List<String> items;
        if (TextUtils.isEmpty(this.keyword) || originData == null || originData.size() <= 0) {
            if (originData != null) {
                items = new ArrayList<>(originData);
            } else {
                items = new ArrayList<>();
            }
        } else {
            // keep the items that contain any single character of the keyword
            items = new ArrayList<>();
            // Splits the keyword into single characters, and empty pieces from the split are
            // skipped below. Example: keyword "ab" keeps "cat" because it contains "a", and drops
            // "dog".
            String[] keywordChar = this.keyword.split("");
            for (String item : originData) {
                // Empty history entries are dropped only while a keyword is active; without one
                // the list is copied as is.
                if (TextUtils.isEmpty(item))
                    continue;

                for (String c : keywordChar) {
                    if (TextUtils.isEmpty(c))
                        continue;

                    if (item.contains(c)) {
                        items.add(item);
                        break;
                    }
                }
            }
        }

        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_history, parent, false);
            viewHolder = new HistoryViewHolder(this);
            viewHolder.title = (TextView) convertView.findViewById(R.id.id_activity_search_item_title);
            if (titleDefaultColors == null) {
                titleDefaultColors = viewHolder.title.getTextColors();
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HistoryViewHolder) convertView.getTag();
        }

        String searchHistory = getItem(position);

        viewHolder.title.setText(MessageUtil.highlight(searchHistory, keyword, highlightColor));

        convertView.setOnClickListener(new HistoryClickListener(this, searchHistory));
        if (searchHistory.equals("无结果") || searchHistory.equals("无记录")) {
            viewHolder.title.setTextColor(AppApplication.instance.getResources().getColor(R.color.C4));
            // This must follow setOnClickListener, which makes the view clickable again.
            convertView.setClickable(false);
        } else {
            viewHolder.title.setTextColor(titleDefaultColors);
            convertView.setClickable(true);
        }

        return convertView;
    }
}
