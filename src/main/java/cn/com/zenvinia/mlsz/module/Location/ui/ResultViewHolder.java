/*
 * Caches a result row's icon, marker, title, info and time views, stored as the row's tag so
 * recycled rows skip the lookups.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ResultViewHolder {


    public ImageView icon;
    public View solvedImage;
    public TextView title;
    public TextView info;
    public TextView time;

    final SearchResultAdapter2 adapter;

    ResultViewHolder(SearchResultAdapter2 adapter) {
        this.adapter = adapter;
    }
}
