/*
 * Holds the tip label and image view of an image row for reuse across binds.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageViewHolder {
    TextView tipView;
    
    ImageView imageView;
}
