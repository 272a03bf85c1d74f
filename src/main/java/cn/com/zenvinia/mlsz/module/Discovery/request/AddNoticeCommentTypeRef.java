/*
 * An empty subclass is enough because TypeReference reads the generic argument from its declared
 * superclass; DiscoveryApi.handleResult creates a new one for each parse and passes itself as
 * owner.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AddNoticeCommentAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Captures BaseResultBean<CloudDiscover$AddNoticeCommentAns> for fastjson; used when posting a notice comment
 * (811).
 */
final class AddNoticeCommentTypeRef extends TypeReference<BaseResultBean<CloudDiscover$AddNoticeCommentAns>>{

    final DiscoveryApi owner;
    
    AddNoticeCommentTypeRef(DiscoveryApi owner) {
        super();
        this.owner = owner;
    }

}
