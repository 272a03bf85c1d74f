/*
 * Requests one item's detail by id together with a location_type string. Both are set on the
 * protocol object before its addParams fills the inherited params, and useCache is then set.
 */
package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DiscloseDetailReq;

/**
 * @Description 曝光详情
 */
public final class DiscloseDetailRequest extends TaskRequest {
    public DiscloseDetailRequest(String id, String location_type) {
        CloudDisclose$DiscloseDetailReq req = new CloudDisclose$DiscloseDetailReq();
        req.setLocation_type(location_type);
        req.setId(id);
        req.addParams(params);
        useCache = true;
    }
}
