/*
 * Builds a green road detail request for one id; GreenRoadSelectDetailActivity creates it and then
 * sets dbTaskId 1005, the callback and the url before sending it.
 */
package cn.com.zenvinia.mlsz.module.CityMap.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMap$SpecialGreenRoadDetailReq;

public final class SpecialGreenRoadDetailRequest extends TaskRequest {

    public SpecialGreenRoadDetailRequest(String id) {
        super();
        CloudMap$SpecialGreenRoadDetailReq detailReq = new CloudMap$SpecialGreenRoadDetailReq();
        detailReq.setId(id);
        detailReq.addParams(params);
    }

}
