/*
 * Carries the full generic type BaseResultBean of CloudDisclose$DisclosePageDataAns so fastjson
 * can fill typed data when DiscloseApi parses codes 101 to 109.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DisclosePageDataAns;

import com.alibaba.fastjson.TypeReference;

final class DisclosePageTypeRef extends TypeReference<BaseResultBean<CloudDisclose$DisclosePageDataAns>> {
    final DiscloseApi api;
    DisclosePageTypeRef(DiscloseApi discloseApi)
    {
        this.api = discloseApi;
    }
}
