/*
 * Renders each boutique green-road bean as a row and reports the tapped row's boutique id to
 * selectListener. getView reuses recycled rows through the holder in their tag, binds the item,
 * and rebinds the click listener on every call.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudMap$BoutiqueGreenRoadBean;

/**
 * 精品路线选择适配器
 *
 */
public final class GreenRoadAdapter extends BaseListAdapter<CloudMap$BoutiqueGreenRoadBean> {

  public GreenRoadAdapter(Context context){
    super(context);
  }
  GreenRoadSelectListener selectListener;
  @Override public View getView(int position, View convertView, ViewGroup parent) {
     GreenRoadViewHolder holder;
    if (convertView == null) {
      holder = new GreenRoadViewHolder();
      // Inflating against parent without attaching it lets the row layout's own root layout
      // parameters apply.
      convertView = inflater.inflate(R.layout.item_green_road_list, parent,false);
      holder.nameView = (TextView) convertView.findViewById(R.id.id_item_green_road_list_tv_road_area_name);
      holder.addressView = (TextView) convertView.findViewById(R.id.id_item_green_road_list_tv_road_area_address);
      convertView.setTag(holder);
    } else {
      holder = (GreenRoadViewHolder) convertView.getTag();
    }
    CloudMap$BoutiqueGreenRoadBean greenRoadBean = getItem(position);
    // The first text view shows the district and the second the boutique name, whatever the holder
    // field names suggest.
    holder.nameView.setText(greenRoadBean.getDistrict());
    holder.addressView.setText(greenRoadBean.getBoutiqueName());
    convertView.setOnClickListener(new GreenRoadClickListener(this,greenRoadBean));
    return convertView;
  }

}
