/*
 * Holds the views of one tip-off row. TipOffAdapter2 fills them when the row is inflated and reads
 * them back from the row's tag when the row is recycled.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.widgets.FocusPressLayout;

public final class TipOffViewHolder2 {
    TextView titleView;
    TextView contentView;
    TextView settopView;
    TextView attentionView;
    TextView commentView;
    ImageView imageView;
    TextView appraiseView;
    TextView haveAppraiseView;
    /**
     * focusLayout takes appraise taps, and appraiseLayout is the area shown only for status "9" or
     * "10".
     */
    FocusPressLayout focusLayout;
    LinearLayout appraiseLayout;
    ImageView appraiseIcon;
    final TipOffAdapter2 adapter;
    
    public TipOffViewHolder2(TipOffAdapter2 adapter) {
        this.adapter = adapter;
    }
}
