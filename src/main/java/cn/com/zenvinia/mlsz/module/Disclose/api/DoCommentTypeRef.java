/*
 * Carries the full generic type BaseResultBean of CloudDisclose$DoCommentAns so fastjson can fill
 * typed data when DiscloseApi parses code 120.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoCommentAns;

import com.alibaba.fastjson.TypeReference;

final class DoCommentTypeRef extends TypeReference<BaseResultBean<CloudDisclose$DoCommentAns>> {
    final DiscloseApi api;
    DoCommentTypeRef(DiscloseApi discloseApi) {
        this.api = discloseApi;
    }
}
