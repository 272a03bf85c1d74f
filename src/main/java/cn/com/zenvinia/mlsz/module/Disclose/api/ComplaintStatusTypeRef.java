/*
 * Carries the full generic type BaseResultBean of CloudDisclose$ComplaintStatueAns so fastjson can
 * fill typed data when DiscloseApi parses code 114.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ComplaintStatueAns;

import com.alibaba.fastjson.TypeReference;

final class ComplaintStatusTypeRef extends TypeReference<BaseResultBean<CloudDisclose$ComplaintStatueAns>> {
    final DiscloseApi api;
    ComplaintStatusTypeRef(DiscloseApi discloseApi) {
        this.api = discloseApi;
    }
}
