/*
 * A fastjson TypeReference for BaseResultBean holding a single CloudAnswer$YoyoQuesAns.
 * AnswerService uses it to decode code-601 bodies.
 */
package cn.com.zenvinia.mlsz.module.Answer.service;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$YoyoQuesAns;

import com.alibaba.fastjson.TypeReference;

final class YoyoQuesResultType extends TypeReference<BaseResultBean<CloudAnswer$YoyoQuesAns>> {
    final AnswerService service;

    YoyoQuesResultType(final AnswerService service) {
        super();
        this.service = service;
    }
}
