/*
 * The nested generic type survives erasure only as this class's superclass, which is what
 * TypeReference inspects; the owner field holds the DiscoveryApi that created it.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceCommentListAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Captures BaseResultBean<CloudDiscover$AdviceCommentListAns> for fastjson; shared by advice comment list codes
 * 814 and 817.
 */
final class AdviceCommentListTypeRef extends TypeReference<BaseResultBean<CloudDiscover$AdviceCommentListAns>>{

    final DiscoveryApi owner;
    
    AdviceCommentListTypeRef(DiscoveryApi owner) {
        super();
        this.owner = owner;
    }

}
