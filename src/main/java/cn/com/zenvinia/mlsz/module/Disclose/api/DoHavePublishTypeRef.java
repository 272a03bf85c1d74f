/*
 * Carries the full generic type BaseResultBean of CloudDisclose$DoHavePublishAns so fastjson can
 * fill typed data when DiscloseApi parses code 119.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoHavePublishAns;

import com.alibaba.fastjson.TypeReference;

final class DoHavePublishTypeRef extends TypeReference<BaseResultBean<CloudDisclose$DoHavePublishAns>> {
    final DiscloseApi api;

    DoHavePublishTypeRef(DiscloseApi discloseApi) {
        this.api = discloseApi;
    }
}
