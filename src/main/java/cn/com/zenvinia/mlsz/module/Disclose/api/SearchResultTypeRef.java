/*
 * Carries the full generic type BaseResultBean of CloudSearch$SearchReqAns so fastjson can fill
 * typed data when DiscloseApi parses codes 313 and 314.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchReqAns;

import com.alibaba.fastjson.TypeReference;

final class SearchResultTypeRef extends TypeReference<BaseResultBean<CloudSearch$SearchReqAns>>
{
    final DiscloseApi api;

    SearchResultTypeRef(DiscloseApi api) {
        super();
        this.api = api;
    }
}
