package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DoAdviceCommentAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Captures BaseResultBean<CloudDiscover$DoAdviceCommentAns> for fastjson; used when adding a comment to an
 * advice (815).
 */
final class DoAdviceCommentTypeRef extends TypeReference<BaseResultBean<CloudDiscover$DoAdviceCommentAns>>{

    final DiscoveryApi owner;
    
    DoAdviceCommentTypeRef(DiscoveryApi owner) {
        super();
        this.owner = owner;
    }

}
