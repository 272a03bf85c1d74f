package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$TreesAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Named subclass so fastjson reads BaseResultBean<CloudMap$TreesAns> from its generic superclass.
 */
final class TreesResultType extends TypeReference<BaseResultBean<CloudMap$TreesAns>> {
    final MapDataApi owner;

    TreesResultType(MapDataApi bridge) {
        owner = bridge;
    }
}
