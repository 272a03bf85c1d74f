/*
 * Caches a row's name, address and clickable container views so that recycled rows skip
 * findViewById.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 出入口ViewHolder
 *
 */
final class EnterExitViewHolder {

  TextView nameView;
  TextView addressView;
  LinearLayout listLayout;
}
