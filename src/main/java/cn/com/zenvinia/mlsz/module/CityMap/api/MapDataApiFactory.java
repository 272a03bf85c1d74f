/*
 * Creates MapDataApi for getInstance's holder; same package because MapDataApi's constructor is
 * package-private.
 */
package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.utils.LazyHolder;

final class MapDataApiFactory extends LazyHolder<MapDataApi, Void> {

    @Override
    protected final MapDataApi create() {
        return new MapDataApi();
    }
}
