/*
 * Binds park beans into rows showing each park's name and main entrance. Each tapped row goes
 * through a ParkSearchClickListener, which forwards its bean to the adapter's optional
 * ParkEntranceListener.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CityPark$DetailsBean;

/**
 * List adapter for park search results, using the holder pattern to reuse row views.
 */
public final class ParkSearchAdapter extends BaseListAdapter<CityPark$DetailsBean> {

    /**
     * Assigned by other code in this package; while it is null, row taps do nothing.
     */
    ParkEntranceListener listener;

    public ParkSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ParkSearchViewHolder h;
        // Each newly inflated row stores its holder as the view tag, and the else branch relies on
        // every recycled view having been created here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommend_entrance_list, parent, false);
            h = new ParkSearchViewHolder(ParkSearchAdapter.this);
            h.nameView = (TextView) convertView.findViewById(R.id.id_item_green_road_list_loc_name);
            h.addressView = (TextView) convertView.findViewById(R.id.id_item_green_road_list_loc_address);
            convertView.setTag(h);
        }
        else h = (ParkSearchViewHolder) convertView.getTag();

        CityPark$DetailsBean bean = getItem(position);
        h.nameView.setText(bean.getName());
        // The second text line shows the park's main entrance, not a street address.
        h.addressView.setText(bean.getMainEntrance());

        // A new listener is attached on every bind, so a recycled row reports the bean at its
        // current position rather than the one it first showed.
        convertView.setOnClickListener(new ParkSearchClickListener(ParkSearchAdapter.this, bean));

        return convertView;
    }

}
