package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$TreeInfoAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Named subclass so fastjson reads BaseResultBean<CloudMap$TreeInfoAns> from its generic
 * superclass.
 */
final class TreeInfoResultType extends TypeReference<BaseResultBean<CloudMap$TreeInfoAns>> {
    final MapDataApi owner;

    TreeInfoResultType(MapDataApi bridge) {
        owner = bridge;
    }
}
