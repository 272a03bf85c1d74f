/*
 * Renders each park entrance bean as a row with its entrance name and address, and hands the
 * tapped entrance to selectListener. getView reuses a recycled row through the holder in its tag
 * and binds the item at the position. It then attaches a new click listener carrying that
 * entrance.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CityPark$EntranceBean;

/**
 * 公园入口列表adapter
 *
 */
public final class ParkEntranceAdapter extends BaseListAdapter<CityPark$EntranceBean> {

  public ParkEntranceAdapter(Context context){
    super(context);
  }
  /**
   * Assigned by the owning fragment and read when a row is clicked, so it must be set before any
   * click.
   */
  ParkEntranceSelectListener selectListener;
  @Override public View getView(int position, View convertView, ViewGroup parent) {
     ParkEntranceViewHolder holder;
    if (convertView == null) {
      holder = new ParkEntranceViewHolder();
      // Uses the same row layout as the enter/exit point list, so both holders look up the same
      // view ids.
      convertView = inflater.inflate(R.layout.item_recommend_entrance_list, null);
      holder.listLayout=(LinearLayout)convertView.findViewById(R.id.id_activity_green_road_loc_list_ll);
      holder.nameView = (TextView) convertView.findViewById(R.id.id_item_green_road_list_loc_name);
      holder.addressView = (TextView) convertView.findViewById(R.id.id_item_green_road_list_loc_address);
      convertView.setTag(holder);
    } else {
      holder = (ParkEntranceViewHolder) convertView.getTag();
    }
    CityPark$EntranceBean greenRoadBean = getItem(position);
    holder.nameView.setText(greenRoadBean.getEntranceName());
    holder.addressView.setText(greenRoadBean.getEntranceAddress());
    // The whole row takes clicks. The listener is rebound on every call because a recycled
    // row may hold another entrance.
    holder.listLayout.setOnClickListener(new ParkEntranceClickListener(this,greenRoadBean));
    return convertView;
  }

}
