package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CityPark$CityParkAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Named subclass so fastjson reads BaseResultBean<CityPark$CityParkAns> from its generic
 * superclass.
 */
final class CityParkListResultType extends TypeReference<BaseResultBean<CityPark$CityParkAns>> {

    final MapDataApi owner;

    CityParkListResultType(MapDataApi bridge) {
        owner = bridge;
    }
}
