/*
 * Holds the bus line label of a bus line row, so a rebind skips findViewById.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.widget.TextView;

final class BuslineViewHolder {
    TextView buslineView;
}
