/*
 * Carries the full generic type BaseResultBean of a List of CloudDisclose$PublishTopic so fastjson
 * can fill typed data when DiscloseApi parses codes 122 and 125.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$PublishTopic;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class PublishTopicListTypeRef extends TypeReference<BaseResultBean<List<CloudDisclose$PublishTopic>>> {
    final DiscloseApi api;
    PublishTopicListTypeRef(DiscloseApi discloseApi) {
        this.api = discloseApi;
    }
}
