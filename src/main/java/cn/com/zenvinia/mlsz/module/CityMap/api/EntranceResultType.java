package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CityPark$EntranceAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Named subclass so fastjson reads BaseResultBean<CityPark$EntranceAns> from its generic
 * superclass.
 */
final class EntranceResultType extends TypeReference<BaseResultBean<CityPark$EntranceAns>> {
    final MapDataApi owner;

    EntranceResultType(MapDataApi bridge) {
        owner = bridge;
    }
}
