/*
 * Callback that receives the boutique id of the green-road row that was clicked.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

public interface GreenRoadSelectListener {
  void onBoutiqueSelected(int boutiqueId);

}
