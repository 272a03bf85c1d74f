/*
 * Builds the request for a user's question: the question text, with the device id as user id, goes
 * into a CloudAnswer user-ask body, and addParams is then called on that body with the inherited
 * params.
 */
package cn.com.zenvinia.mlsz.module.Answer.service.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$UserAskReq;

/**
 * 问答模块 用户提问请求.
 */
public final class AskQuestionRequest extends TaskRequest {
    public AskQuestionRequest(String question) {
        // biz
        CloudAnswer$UserAskReq bizBody = new CloudAnswer$UserAskReq();
        bizBody.setQuestion(question);
        bizBody.setUser_id(ServerConfig.deviceId);
        // base
        bizBody.addParams(params);
    }
}
