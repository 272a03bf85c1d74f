/*
 * Renders each enter/exit point bean as a list row showing its name and address, and reports row
 * clicks to a select listener. getView reuses a recycled row through the holder stored in its tag.
 * It then binds the item at the position and attaches a new click listener that carries that item
 * to selectListener.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudMap$EnterExitPointBean;

/**
 * 出入口列表adapter
 *
 */
public final class EnterExitPointAdapter extends BaseListAdapter<CloudMap$EnterExitPointBean> {

  public EnterExitPointAdapter(Context context){
    super(context);
  }
  /**
   * Must be set before any row is clicked, because the click listener reads it at click time
   * rather than at bind time.
   */
  EnterExitSelectListener selectListener;
  @Override public View getView(int position, View convertView, ViewGroup parent) {
     EnterExitViewHolder holder;
    if (convertView == null) {
      holder = new EnterExitViewHolder();
      convertView = inflater.inflate(R.layout.item_recommend_entrance_list, null);
      holder.listLayout=(LinearLayout)convertView.findViewById(R.id.id_activity_green_road_loc_list_ll);
      holder.nameView = (TextView) convertView.findViewById(R.id.id_item_green_road_list_loc_name);
      holder.addressView = (TextView) convertView.findViewById(R.id.id_item_green_road_list_loc_address);
      convertView.setTag(holder);
    } else {
      holder = (EnterExitViewHolder) convertView.getTag();
    }
    CloudMap$EnterExitPointBean greenRoadBean = getItem(position);
    holder.nameView.setText(greenRoadBean.getName());
    holder.addressView.setText(greenRoadBean.getAddress());
    // The whole row takes clicks. The listener is rebound on every call because a recycled
    // row may now show a different point.
    holder.listLayout.setOnClickListener(new EnterExitClickListener(this,greenRoadBean));
    return convertView;
  }

}
