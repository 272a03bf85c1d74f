package cn.com.zenvinia.mlsz.module.CityMap.ui;

import cn.com.zenvinia.mlsz.protocol.CityPark$DetailsBean;

/**
 * Callback that receives the park bean of the tapped row in ParkSearchAdapter.
 */
public interface ParkEntranceListener {
    void onSelected(CityPark$DetailsBean bean);
}
