/*
 * Supplies the full type for case 1004 of MapDataApi.handleResult, which builds a fresh instance
 * for each special green road list parse.
 */
package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$SpecialGreenRoadListAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Named subclass so fastjson reads BaseResultBean<CloudMap$SpecialGreenRoadListAns> from its
 * generic superclass.
 */
final class SpecialGreenRoadListResultType extends TypeReference<BaseResultBean<CloudMap$SpecialGreenRoadListAns>> {
    /**
     * Set once from the constructor argument, the MapDataApi that built this instance.
     */
    final MapDataApi owner;

    SpecialGreenRoadListResultType(MapDataApi bridge) {
        owner = bridge;
    }
}
