package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$ToiletAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Named subclass so fastjson reads BaseResultBean<CloudMap$ToiletAns> from its generic superclass.
 */
final class ToiletResultType extends TypeReference<BaseResultBean<CloudMap$ToiletAns>> {
    final MapDataApi owner;

    ToiletResultType(MapDataApi bridge) {
        owner = bridge;
    }
}
