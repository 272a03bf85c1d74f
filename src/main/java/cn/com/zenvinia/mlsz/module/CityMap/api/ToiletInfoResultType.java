package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$ToiletInfoAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Named subclass so fastjson reads BaseResultBean<CloudMap$ToiletInfoAns> from its generic
 * superclass.
 */
final class ToiletInfoResultType extends TypeReference<BaseResultBean<CloudMap$ToiletInfoAns>> {

    final MapDataApi owner;

    ToiletInfoResultType(MapDataApi bridge) {
        owner = bridge;
    }
}
