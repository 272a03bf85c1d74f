/*
 * Carries the full generic type BaseResultBean of CloudDisclose$DoVoteAns so fastjson can fill
 * typed data when DiscloseApi parses code 117.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoVoteAns;

import com.alibaba.fastjson.TypeReference;

final class DoVoteTypeRef extends TypeReference<BaseResultBean<CloudDisclose$DoVoteAns>> {
    final DiscloseApi api;

    DoVoteTypeRef(DiscloseApi discloseApi) {
        this.api = discloseApi;
    }
}
