package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoReportReq;

/**
 * @Description 举报
 */
public final class DoReportRequest extends TaskRequest {
    /**
     * The reported complaint's id goes with the reasons in type and description.
     */
    public DoReportRequest(String id, String type, String description) {
        CloudDisclose$DoReportReq req = new CloudDisclose$DoReportReq();
        req.setType(type);
        req.setDescription(description);
        req.addParams(params);
        params.add("id", id);
        useCache = true;
    }
}
