/*
 * Caches one tip-off row's child views, so TipOffAdapter looks them up only once per inflated
 * view. It also keeps the adapter that created it.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class TipOffViewHolder {

    TextView titleView;
    TextView contentView;
    TextView settopView;
    TextView attentionView;
    TextView commentView;
    ImageView imageView;

    final TipOffAdapter adapter;

    public TipOffViewHolder(TipOffAdapter adapter) {
        this.adapter = adapter;
    }
}
