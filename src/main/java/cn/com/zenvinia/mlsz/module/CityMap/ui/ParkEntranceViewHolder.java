/*
 * Caches an entrance row's name, address and clickable container views so that recycled rows skip
 * findViewById.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 公园入口ViewHolder
 *
 */
final class ParkEntranceViewHolder {

  TextView nameView;
  TextView addressView;
  LinearLayout listLayout;
}
