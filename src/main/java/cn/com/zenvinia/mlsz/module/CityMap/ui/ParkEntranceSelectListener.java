/*
 * Callback that receives the entrance bean of the park entrance row that was clicked.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import cn.com.zenvinia.mlsz.protocol.CityPark$EntranceBean;

/**
 * 公园入口选择接口
 *
 */
public interface ParkEntranceSelectListener {
  void onEntranceSelected(CityPark$EntranceBean bean);

}
