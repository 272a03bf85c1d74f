package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DoAdviceAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Captures BaseResultBean<CloudDiscover$DoAdviceAns> for fastjson; used for the like and dislike results under
 * code 812.
 */
final class DoAdviceTypeRef extends TypeReference<BaseResultBean<CloudDiscover$DoAdviceAns>>{

    final DiscoveryApi owner;
    
    DoAdviceTypeRef(DiscoveryApi owner) {
        super();
        this.owner = owner;
    }

}
