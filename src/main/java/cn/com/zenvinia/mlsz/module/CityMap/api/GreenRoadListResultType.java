package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$GreenRoadListAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Named subclass so fastjson reads BaseResultBean<CloudMap$GreenRoadListAns> from its generic
 * superclass.
 */
final class GreenRoadListResultType extends TypeReference<BaseResultBean<CloudMap$GreenRoadListAns>> {
    final MapDataApi owner;

    GreenRoadListResultType(MapDataApi bridge) {
        owner = bridge;
    }
}
