/*
 * Carries the full generic type BaseResultBean of CloudDisclose$CityAreaAns so fastjson can fill
 * typed data when DiscloseApi parses codes 110 and 111.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CityAreaAns;

import com.alibaba.fastjson.TypeReference;

final class CityAreaTypeRef extends TypeReference<BaseResultBean<CloudDisclose$CityAreaAns>> {
    final DiscloseApi api;
    CityAreaTypeRef(DiscloseApi discloseApi) {
        this.api = discloseApi;
    }
}
