/*
 * Holds the title, info and score views of one flower record row, so FlowerRecordAdapter looks
 * them up once per inflated view.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

final class FlowerRecordViewHolder {
    TextView infoView;
    final FlowerRecordAdapter adapter;
    TextView scoreView;
    TextView titleView;

    FlowerRecordViewHolder(FlowerRecordAdapter flowerRecordAdapter) {
        this.adapter = flowerRecordAdapter;
        Class<Hack> hackClass = Hack.class;
    }
}
