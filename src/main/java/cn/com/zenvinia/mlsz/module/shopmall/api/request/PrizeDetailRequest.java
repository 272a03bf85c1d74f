/*
 * Builds a prize-detail request from an id copied into params through
 * CloudShopmall$PrizeDetailReq; unlike its siblings it does not set useCache, leaving the
 * TaskRequest default.
 */
package cn.com.zenvinia.mlsz.module.shopmall.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$PrizeDetailReq;

/**
 * 描述：奖品详细内容请求
 */
public final class PrizeDetailRequest extends TaskRequest {

    public PrizeDetailRequest(String id) {
        CloudShopmall$PrizeDetailReq req = new CloudShopmall$PrizeDetailReq();
        req.setId(id);
        req.addParams(params);
    }

}
