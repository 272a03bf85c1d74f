/*
 * Binds LeftMenuData items to left-menu rows and reuses recycled rows through a LeftMenuViewHolder
 * kept in the view tag.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.MainFrameWork.model.LeftMenuData;

/**
 * 左滑菜单列表适配器
 */
public final class LeftMenuAdapter extends BaseListAdapter<LeftMenuData> {

    public LeftMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LeftMenuViewHolder holder;
        // A new row is inflated and its views are looked up once; a recycled row gets them back
        // from its tag.
        if(null == convertView){
            convertView = inflater.inflate(R.layout.layout_item_left_menu, parent, false);
            holder = new LeftMenuViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.id_fragment_left_menu_item_icon);
            holder.title = (TextView) convertView.findViewById(R.id.id_fragment_left_menu_item_title);
            convertView.setTag(holder);
        }else{
            holder = (LeftMenuViewHolder) convertView.getTag();
        }
        LeftMenuData data = getItem(position);
        holder.icon.setImageResource(data.resID);
        holder.title.setText(data.title);
        // The click listener is set on every bind, not only when the row is inflated, so a
        // recycled row fires the current item's listener rather than the one for the item it
        // showed before.
        convertView.findViewById(R.id.id_fragment_left_menu_item_layout).setOnClickListener(data.listener);
        return convertView;
    }

}
