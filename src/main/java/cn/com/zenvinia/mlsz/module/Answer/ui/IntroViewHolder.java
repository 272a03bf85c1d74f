/*
 * Holds the title, content and divider of an intro row for reuse across binds.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.view.View;
import android.widget.TextView;

final class IntroViewHolder {
    TextView titleView;
    
    TextView contentView;
    
    View dividerView;
}
