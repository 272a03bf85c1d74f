/*
 * One reference type serves both listed codes because they share a branch in
 * DiscoveryApi.handleResult, which creates it for each response and passes itself as owner.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$NoticeCommentAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Captures BaseResultBean<CloudDiscover$NoticeCommentAns> for fastjson; used for notice comment codes 810 and
 * 818.
 */
final class NoticeCommentTypeRef extends TypeReference<BaseResultBean<CloudDiscover$NoticeCommentAns>>{

    final DiscoveryApi owner;
    
    NoticeCommentTypeRef(DiscoveryApi owner) {
        super();
        this.owner = owner;
    }

}
