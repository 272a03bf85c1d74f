package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoReportReq;

/**
 * @Description 举报
 */
public final class DoReportRequest extends TaskRequest {
    /**
     * Carries no target id; only type and description are set before params are added.
     */
    public DoReportRequest(String type, String description) {
        CloudDisclose$DoReportReq req = new CloudDisclose$DoReportReq();
        req.setType(type);
        req.setDescription(description);
        req.addParams(params);
        useCache = true;
    }
}
