/*
 * Holds the text, mark and divider views of one select row. It is stored in the row's tag so
 * SelectAdapter can rebind recycled rows without looking the views up again.
 */
package cn.com.zenvinia.library.widgets.dialog;

import android.view.View;
import android.widget.TextView;

final class SelectViewHolder
{
    final SelectAdapter adapter;
    TextView          textView;
    TextView markView;
    View lineView;
    
    SelectViewHolder(final SelectAdapter adapter)
    {
        this.adapter = adapter;
    }
}
