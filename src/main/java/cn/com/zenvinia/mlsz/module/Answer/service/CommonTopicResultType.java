/*
 * A fastjson TypeReference for BaseResultBean holding a List of CloudAnswer$CommonTopicAns.
 * AnswerService uses it for code-602 bodies.
 */
package cn.com.zenvinia.mlsz.module.Answer.service;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$CommonTopicAns;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class CommonTopicResultType extends TypeReference<BaseResultBean<List<CloudAnswer$CommonTopicAns>>> {
    final AnswerService service;

    CommonTopicResultType(final AnswerService service) {
        super();
        this.service = service;
    }
}
