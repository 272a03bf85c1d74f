/*
 * Sends a vote. The id argument goes into the protocol's comment_id field, not a field named id,
 * then params are filled and useCache is set.
 */
package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoVoteReq;

/**
 * @Description 点赞
 */
public final class DoVoteRequest extends TaskRequest {
    public DoVoteRequest(String id) {
        CloudDisclose$DoVoteReq req = new CloudDisclose$DoVoteReq();
        req.setComment_id(id);
        req.addParams(params);
        useCache = true;
    }
}
