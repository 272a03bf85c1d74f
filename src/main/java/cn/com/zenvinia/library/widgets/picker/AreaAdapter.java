/*
 * Fills the area grid of AreaPopupWindow with one cell per area bean, showing its name and marking
 * as selected the cell whose name equals selectedName. Each cell's layout gets an
 * AreaItemClickListener bound to that bean, which redraws the grid and reports the area to the
 * popup's listener.
 */
package cn.com.zenvinia.library.widgets.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$AreaBean;

public final class AreaAdapter extends BaseListAdapter<CloudDisclose$AreaBean> {
    /**
     * Matched with equals against each item's name, so a null value leaves every cell unselected.
     */
    public String selectedName;

    final AreaPopupWindow owner;

    public AreaAdapter(AreaPopupWindow owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloudDisclose$AreaBean item = getItem(position);
        if (convertView == null) {
            // A recycled cell skips inflation and is rebound below, which is why the selected flag
            // is set in both branches further down.
            convertView = inflater.inflate(R.layout.area_gv_items, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_area_item);
        View mLayout = (View) convertView.findViewById(R.id.id_area_item_layout);
        tv.setText(item.getName());
        // A fresh listener on each bind, so a recycled layout never keeps the bean of the position
        // it showed before.
        mLayout.setOnClickListener(new AreaItemClickListener(this, item));

        if (item.getName().equals(selectedName)) {
            mLayout.setSelected(true);
        } else {
            mLayout.setSelected(false);
        }

        return convertView;
    }
}
