package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CityPark$DetailsAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Named subclass so fastjson reads BaseResultBean<CityPark$DetailsAns> from its generic
 * superclass.
 */
final class CityParkDetailsResultType extends TypeReference<BaseResultBean<CityPark$DetailsAns>> {

    final MapDataApi owner;

    CityParkDetailsResultType(MapDataApi bridge) {
        owner = bridge;
    }
}
