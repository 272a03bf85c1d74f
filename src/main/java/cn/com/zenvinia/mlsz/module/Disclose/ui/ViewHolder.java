/*
 * Caches the child views of one hot_gv_item cell, so HotItemAdapter looks each up only when the
 * cell is first inflated.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    public ImageView icon;
    public TextView countText;
    public TextView titleText;
    public TextView contentText;
    View rootView;
    final HotItemAdapter owner;

    ViewHolder(HotItemAdapter adapter) {
        this.owner = adapter;
    }
}
