/*
 * Holds one message row's views plus its adapter, so WxMessageAdapter can rebind a recycled row
 * without repeating view lookups.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class WxMessageViewHolder {
    ImageView icon;
    TextView title;
    TextView time;
    View itemLayout;
    View divider;
    final WxMessageAdapter adapter;

    public WxMessageViewHolder(WxMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
