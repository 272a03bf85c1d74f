/*
 * Keeps the icon and label views of one share cell in its tag so ShareAdapter can rebind recycled
 * cells.
 */
package cn.com.zenvinia.library.widgets.dialog;

import android.widget.ImageView;
import android.widget.TextView;

final class ShareViewHolder
{
    final  ShareAdapter adapter;
    
    ImageView imageView;
    TextView  textView;
    
    ShareViewHolder(final ShareAdapter adapter)
    {
        this.adapter = adapter;
    }
}
