/*
 * Subclassing keeps the full generic type available to fastjson at runtime;
 * DiscoveryApi.handleResult builds a fresh instance per response and stores itself in owner.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceDetailAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Captures BaseResultBean<CloudDiscover$AdviceDetailAns> for fastjson; used for advice detail results (813).
 */
final class AdviceDetailTypeRef extends TypeReference<BaseResultBean<CloudDiscover$AdviceDetailAns>>{

    final DiscoveryApi owner;
    
    AdviceDetailTypeRef(DiscoveryApi owner) {
        super();
        this.owner = owner;
    }

}
