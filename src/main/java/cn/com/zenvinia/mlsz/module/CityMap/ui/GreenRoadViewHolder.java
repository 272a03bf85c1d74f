/*
 * Caches a green-road row's two text views for reuse when rows are recycled.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.widget.TextView;

final class GreenRoadViewHolder {

  TextView nameView;
  TextView addressView;
}
