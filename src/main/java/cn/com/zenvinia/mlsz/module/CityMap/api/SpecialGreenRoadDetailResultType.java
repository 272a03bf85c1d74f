/*
 * Supplies the full type for case 1005 of MapDataApi.handleResult, which builds a fresh instance
 * for each special green road detail parse.
 */
package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$SpecialGreenRoadDetailAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Named subclass so fastjson reads BaseResultBean<CloudMap$SpecialGreenRoadDetailAns> from its
 * generic superclass.
 */
final class SpecialGreenRoadDetailResultType extends TypeReference<BaseResultBean<CloudMap$SpecialGreenRoadDetailAns>> {
    /**
     * Set once from the constructor argument, the MapDataApi that built this instance.
     */
    final MapDataApi owner;

    SpecialGreenRoadDetailResultType(MapDataApi bridge) {
        owner = bridge;
    }
}
