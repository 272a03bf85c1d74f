/*
 * Sends a comment. The target id, the text and an int anonymity flag go on the protocol object,
 * whose addParams then fills the inherited params, and useCache is set afterwards.
 */
package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoCommentReq;

/**
 * @Description 评论
 */
public final class DoCommentRequest extends TaskRequest {
    public DoCommentRequest(String id, String content, int anon) {
        CloudDisclose$DoCommentReq req = new CloudDisclose$DoCommentReq();
        req.setId(id);
        req.setContent(content);
        req.setAnonymous(anon);
        req.addParams(params);
        useCache = true;
    }
}
