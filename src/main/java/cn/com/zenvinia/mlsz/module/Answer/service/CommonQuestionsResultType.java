/*
 * A fastjson TypeReference for BaseResultBean holding a List of CloudAnswer$CommonQuestionsAns. It
 * lets AnswerService decode code-603 bodies into typed list elements.
 */
package cn.com.zenvinia.mlsz.module.Answer.service;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$CommonQuestionsAns;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class CommonQuestionsResultType extends TypeReference<BaseResultBean<List<CloudAnswer$CommonQuestionsAns>>> {
    final AnswerService service;

    CommonQuestionsResultType(final AnswerService service) {
        super();
        this.service = service;
    }
}
