/*
 * Holds the title, time, tip, description and image views of a rich text row for reuse across
 * binds.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class RichTextViewHolder {
    TextView titleView;
    
    TextView timeView;
    
    TextView tipView;
    
    ImageView imageView;
    
    TextView descriptionView;
}
