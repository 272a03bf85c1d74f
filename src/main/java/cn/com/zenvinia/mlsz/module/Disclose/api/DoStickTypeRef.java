/*
 * Carries the full generic type BaseResultBean of CloudDisclose$DoStickAns so fastjson can fill
 * typed data when DiscloseApi parses code 116.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoStickAns;

import com.alibaba.fastjson.TypeReference;

final class DoStickTypeRef extends TypeReference<BaseResultBean<CloudDisclose$DoStickAns>> {
    final DiscloseApi api;
    DoStickTypeRef(DiscloseApi discloseApi) {
        this.api = discloseApi;
    }
}
