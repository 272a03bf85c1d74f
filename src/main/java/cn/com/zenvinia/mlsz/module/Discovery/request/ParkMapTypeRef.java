/*
 * DiscoveryApi casts the parsed data to this list type and then turns each entry into a map marker
 * item, so the tag it finally stores is not this list.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$ParkMapListAns;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

/**
 * Subclass captures BaseResultBean<List<CloudDiscover$ParkMapListAns>> for fastjson; used for park map results
 * (816).
 */
final class ParkMapTypeRef extends TypeReference<BaseResultBean<List<CloudDiscover$ParkMapListAns>>>{

    final DiscoveryApi owner;
    
    ParkMapTypeRef(DiscoveryApi owner) {
        super();
        this.owner = owner;
    }

}
