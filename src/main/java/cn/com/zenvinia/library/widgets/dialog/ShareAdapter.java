/*
 * Fills the ShareDialog grid with ShareItem cells, each showing a label and an icon drawable.
 * Recycled cells are reused through a ShareViewHolder kept in the view tag. Clicking a cell goes
 * through a ShareItemClickListener, which reports the item and closes the dialog.
 */
package cn.com.zenvinia.library.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;

final class ShareAdapter extends BaseListAdapter<ShareItem>
{
    final ShareDialog dialog;
    
    public ShareAdapter(final ShareDialog dialog, Context context)
    {
        super(context);
        this.dialog = dialog;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ShareViewHolder holder = null;
        if (convertView == null)
        {
            convertView = this.inflater.inflate(R.layout.layout_item_share, null);
            holder      = new ShareViewHolder(this);
            holder.textView  = (TextView)convertView.findViewById(R.id.id_share_item_textview);
            holder.imageView = (ImageView)convertView.findViewById(R.id.id_share_item_imageview);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ShareViewHolder)convertView.getTag();
        }
        
        final ShareItem item = this.getItem(position);
        holder.textView.setText(item.label);
        // icon is held as Object but must be an Integer drawable resource id here, or the cast
        // throws ClassCastException.
        holder.imageView.setBackgroundResource(((Integer)item.icon).intValue());
        // A new listener is made on each bind, so a recycled cell reports the item now at its
        // position.
        convertView.setOnClickListener(new ShareItemClickListener(this, item));
        return convertView;
    }
}
