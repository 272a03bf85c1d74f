/*
 * Builds an exchange request from a goods id and a quantity string. Both fields are set on
 * CloudShopmall$ExchangeReq before addParams writes them into params, and caching is turned on.
 */
package cn.com.zenvinia.mlsz.module.shopmall.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$ExchangeReq;

/**
 * 描述：商品兑换请求
 */
public final class ExchangeRequest extends TaskRequest {

    public ExchangeRequest(String id, String num) {
        CloudShopmall$ExchangeReq req = new CloudShopmall$ExchangeReq();
        req.setId(id);
        req.setNum(num);
        useCache = true;
        req.addParams(params);
    }

}
