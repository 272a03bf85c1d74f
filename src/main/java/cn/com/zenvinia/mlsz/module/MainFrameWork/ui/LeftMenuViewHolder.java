/*
 * Caches the icon and title views of one left-menu row; LeftMenuAdapter keeps it in the row view's
 * tag.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class LeftMenuViewHolder {
    final LeftMenuAdapter adapter;

    LeftMenuViewHolder(LeftMenuAdapter adapter) {
        this.adapter = adapter;
    }

    public ImageView icon;
    public TextView title;
}
