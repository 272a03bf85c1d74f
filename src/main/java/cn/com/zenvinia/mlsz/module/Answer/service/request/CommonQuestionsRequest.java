/*
 * Builds the request for one common-question category: the category id goes into a CloudAnswer
 * common-questions body, and addParams is then called on it with the inherited params.
 */
package cn.com.zenvinia.mlsz.module.Answer.service.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$CommonQuestionsReq;

/**
 * 获取常见问题详情
 */
public final class CommonQuestionsRequest extends TaskRequest {
    public CommonQuestionsRequest(String typeId) {
        // biz
        CloudAnswer$CommonQuestionsReq bizBody = new CloudAnswer$CommonQuestionsReq();
        bizBody.setType_id(typeId);

        // base
        bizBody.addParams(params);
    }
}
