/*
 * Builds a progress request for one item id. The id is set on the protocol object before that
 * object's addParams receives the inherited params, and then useCache is switched on.
 */
package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$AttentionStatueReq;

/**
 * @Description 关注进度
 */
public final class  AttentionStatueRequest extends TaskRequest {
    public AttentionStatueRequest(String id) {
        CloudDisclose$AttentionStatueReq req = new CloudDisclose$AttentionStatueReq();
        req.setId(id);
        req.addParams(params);
        useCache = true;
    }
}
