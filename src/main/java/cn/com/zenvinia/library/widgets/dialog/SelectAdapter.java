/*
 * Binds the string items of a SelectDialog into list rows, each showing the text, an optional
 * selection mark and a divider. Rows are recycled through a SelectViewHolder kept in the view's
 * tag. The click listener for each row is picked from the list that SelectDialog hands over in
 * show.
 */
package cn.com.zenvinia.library.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;

import java.util.ArrayList;
import java.util.List;

final class SelectAdapter extends BaseListAdapter<String>
{
    final SelectDialog dialog;
    /**
     * SelectDialog.show replaces this with the dialog's own list, so this initial empty list
     * applies only if rows are drawn before show.
     */
    List<View.OnClickListener> listeners = new ArrayList<View.OnClickListener>();
    
    public SelectAdapter(final SelectDialog dialog, Context context)
    {
        super(context);
        this.dialog    = dialog;
    }
    
    @Override
    public View getView(final int position, View oldView, final ViewGroup parent)
    {
        final String item = this.getItem(position);
        // Null items are left unbound, and the recycled view is returned as is.
        if (item != null)
        {
            SelectViewHolder viewHolder = null;
            if (oldView == null)
            {
                viewHolder = new SelectViewHolder(this);
                // Inflated through the dialog's inflater, which SelectDialog creates before the
                // adapter exists.
                oldView = this.dialog.inflater.inflate(R.layout.layout_dialog_item_select_item, null);
                viewHolder.textView = (TextView)oldView.findViewById(R.id.id_layout_dialog_item_textview);
                viewHolder.markView = (TextView)oldView.findViewById(R.id.id_layout_dialog_item_mark);
                viewHolder.lineView = oldView.findViewById(R.id.id_layout_dialog_item_line);
                oldView.setTag(viewHolder);
            }
            else
            {
                viewHolder = (SelectViewHolder)oldView.getTag();
            }
            
            // 显示标记
            if (this.dialog.showMark && item.equals(this.dialog.selectedItem))
            {
                // The mark appears only when showMark is on and the row text equals selectedItem;
                // a null selectedItem marks nothing.
                viewHolder.markView.setVisibility(View.VISIBLE);
            }
            else 
            {
				viewHolder.markView.setVisibility(View.GONE);
			}
            
            // 显示分割线
            if (position < getCount() - 1)
            {
                // Every row except the last gets a divider: with 3 items, rows 0 and 1 show it and
                // row 2 hides it.
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.lineView.setVisibility(View.GONE);
            }
            
            viewHolder.textView.setText(item);
            
            // The last row, counted against dialog.items, gets the one-button selector background,
            // and every other row gets the normal press background.
            if (position == this.dialog.items.size() - 1)
            {
                viewHolder.textView.setBackgroundResource(R.drawable.selector_confirm_dialog_one_btn);
            }
            else 
            {
				viewHolder.textView.setBackgroundResource(R.drawable.selector_normal_press_bg);
			}
            
            View.OnClickListener onClickListener = null;
            // A listener is matched by position, and a single listener is shared by every row;
            // otherwise rows past the end of the list get null. With 3 items and 2 listeners, rows
            // 0 and 1 use their own and row 2 gets none; with 1 listener, all three share it.
            if (position < this.listeners.size())
            {
                onClickListener = listeners.get(position);
            }
            else if (this.listeners.size() == 1)
            {
                onClickListener = listeners.get(0);
            }
            // Setting null also clears any listener left on a recycled view.
            viewHolder.textView.setOnClickListener(onClickListener);
        }
        return oldView;
    }
}
