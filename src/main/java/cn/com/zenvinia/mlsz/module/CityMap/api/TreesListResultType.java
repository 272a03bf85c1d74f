package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.Trees$TreesAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Named subclass so fastjson reads BaseResultBean<Trees$TreesAns> from its generic superclass.
 */
final class TreesListResultType extends TypeReference<BaseResultBean<Trees$TreesAns>> {
    final MapDataApi owner;

    TreesListResultType(MapDataApi bridge) {
        owner = bridge;
    }
}
