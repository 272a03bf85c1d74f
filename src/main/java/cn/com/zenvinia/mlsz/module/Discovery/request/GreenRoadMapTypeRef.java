/*
 * Unlike the other references, this one is chosen by comparing the result code with DiscoveryApi's
 * cacheCode before the switch runs; each use builds a new instance with the service as owner.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$GreenRoadMapDataListAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Captures BaseResultBean<CloudDiscover$GreenRoadMapDataListAns> for fastjson; used for results that match
 * cacheCode.
 */
final class GreenRoadMapTypeRef extends TypeReference<BaseResultBean<CloudDiscover$GreenRoadMapDataListAns>>{

    final DiscoveryApi owner;
    
    GreenRoadMapTypeRef(DiscoveryApi owner) {
        super();
        this.owner = owner;
    }

}
