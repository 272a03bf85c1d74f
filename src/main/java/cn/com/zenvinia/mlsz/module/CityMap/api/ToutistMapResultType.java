package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$ToutistMapAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Named subclass so fastjson reads BaseResultBean<CloudMap$ToutistMapAns> from its generic
 * superclass.
 */
final class ToutistMapResultType extends TypeReference<BaseResultBean<CloudMap$ToutistMapAns>> {
    final MapDataApi owner;

    ToutistMapResultType(MapDataApi bridge) {
        owner = bridge;
    }
}
