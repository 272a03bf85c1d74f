/*
 * Holds the seconds label of an audio row, so a rebind skips the findViewById lookup.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.widget.TextView;

final class AudioViewHolder {
    TextView secondsView;
}
