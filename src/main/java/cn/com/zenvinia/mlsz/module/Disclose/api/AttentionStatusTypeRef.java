/*
 * Carries the full generic type BaseResultBean of CloudDisclose$AttentionStatueAns so fastjson can
 * fill typed data when DiscloseApi parses code 115.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$AttentionStatueAns;

import com.alibaba.fastjson.TypeReference;

final class AttentionStatusTypeRef extends TypeReference<BaseResultBean<CloudDisclose$AttentionStatueAns>> {
    final DiscloseApi api;
    AttentionStatusTypeRef(DiscloseApi discloseApi) {
        this.api = discloseApi;
    }
}
