/*
 * Carries the full generic type BaseResultBean of a List of CloudDisclose$CommentListInfo so
 * fastjson can fill typed data when DiscloseApi parses codes 113 and 121.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CommentListInfo;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class CommentListTypeRef extends TypeReference<BaseResultBean<List<CloudDisclose$CommentListInfo>>> {
    final DiscloseApi api;
    CommentListTypeRef(DiscloseApi discloseApi) {
        this.api = discloseApi;
    }
}
