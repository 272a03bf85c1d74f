/*
 * Carries the full generic type BaseResultBean of CloudDisclose$DiscloseDetailAns so fastjson can
 * fill typed data when DiscloseApi parses code 112.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DiscloseDetailAns;

import com.alibaba.fastjson.TypeReference;

final class DiscloseDetailTypeRef extends TypeReference<BaseResultBean<CloudDisclose$DiscloseDetailAns>> {
    final DiscloseApi api;
    DiscloseDetailTypeRef(DiscloseApi discloseApi) {
        this.api = discloseApi;
    }
}
