/*
 * Parameterless request for the common-question categories; CommonQuestionActivity sets its task
 * id and URL before sending it.
 */
package cn.com.zenvinia.mlsz.module.Answer.service.request;

import cn.com.zenvinia.library.base.TaskRequest;

/**
 * 获取常见问题分类<br>
 */
public final class ProblemTypeRequest extends TaskRequest {
    public ProblemTypeRequest() {
        // 无参
    }
}
