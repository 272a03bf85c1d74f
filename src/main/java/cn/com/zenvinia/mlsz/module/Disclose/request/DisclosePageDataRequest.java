/*
 * Requests a page of items filtered by type and area_id. rows gives the page size, page_flag
 * chooses the page, and location_x and location_y are passed as strings. All six values pass
 * through unchecked, and useCache is not set.
 */
package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DisclosePageDataReq;

/**
 * @Description 曝光数据列表
 */
public final class DisclosePageDataRequest extends TaskRequest {
    public DisclosePageDataRequest(String type, String area_id, int rows, String location_x, String location_y, String page_flag) {
        CloudDisclose$DisclosePageDataReq req = new CloudDisclose$DisclosePageDataReq();
        req.setType(type);
        req.setArea_id(area_id);
        req.setRows(rows);
        req.setPage_flag(page_flag);
        req.setLocation_x(location_x);
        req.setLocation_y(location_y);
        req.addParams(params);
    }
}
