/*
 * Holds the title, progress and time views of one news row for reuse through the row's tag.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

final class MyNewsViewHolder {
    final MyNewsAdapter adapter;
    TextView progressView;
    TextView timeView;
    TextView titleView;

    private MyNewsViewHolder(MyNewsAdapter myNewsAdapter) {
        this.adapter = myNewsAdapter;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Package-visible constructor used by MyNewsAdapter; the byte is ignored and the work is
     * passed to the private constructor.
     */
    MyNewsViewHolder(MyNewsAdapter myNewsAdapter, byte b) {
        this(myNewsAdapter);
        Class<Hack> hackClass = Hack.class;
    }
}
