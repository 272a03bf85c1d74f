/*
 * Holder for one area row: the adapter is set here, while the title and four view fields start
 * null until assigned.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;
import android.widget.TextView;

final class AreaViewHolder {
    final AreaChooseAdapter adapter;
    TextView titleView;
    View firstView, secondView, thirdView, fourthView;

    AreaViewHolder(AreaChooseAdapter adapter) {
        this.adapter = adapter;
    }
}
