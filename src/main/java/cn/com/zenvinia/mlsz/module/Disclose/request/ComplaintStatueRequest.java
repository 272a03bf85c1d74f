/*
 * Asks for a complaint's progress by id by passing the inherited params to the protocol object's
 * addParams. It does not set useCache.
 */
package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ComplaintStatueReq;

/**
 * @Description 投诉进度
 */
public final class ComplaintStatueRequest extends TaskRequest {
    public ComplaintStatueRequest(String id) {
        CloudDisclose$ComplaintStatueReq req = new CloudDisclose$ComplaintStatueReq();
        req.setId(id);
        req.addParams(params);
    }
}
