/*
 * Builds the update of receiving details. The id, consignee, address and mobile are set on
 * CloudShopmall$ReceiveInfoReq and then copied into params by addParams; every field must be set
 * before that call. Caching is turned on.
 */
package cn.com.zenvinia.mlsz.module.shopmall.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$ReceiveInfoReq;

/**
 * 描述：领奖信息更新请求
 */
public final class ReceiveInfoRequest extends TaskRequest {

    public ReceiveInfoRequest(String id, String consignee, String address, String mobile) {
        CloudShopmall$ReceiveInfoReq req = new CloudShopmall$ReceiveInfoReq();
        req.setId(id);
        req.setConsignee(consignee);
        req.setAddress(address);
        req.setMobile(mobile);
        useCache = true;
        req.addParams(params);
    }

}
