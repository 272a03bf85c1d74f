/*
 * Builds the request for one exchange record. The id is set on a CloudShopmall$ExchangeInfoReq
 * before addParams copies its fields into the inherited params, so the order matters. Caching is
 * turned on.
 */
package cn.com.zenvinia.mlsz.module.shopmall.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$ExchangeInfoReq;

/**
 * 描述：兑换商品信息请求
 */
public final class ExchangeInfoRequest extends TaskRequest {

    public ExchangeInfoRequest(String id) {
        CloudShopmall$ExchangeInfoReq req = new CloudShopmall$ExchangeInfoReq();
        req.setId(id);
        useCache = true;
        req.addParams(params);
    }

}
