/*
 * Builds the rule request from a type string (ShopmallApi passes "0"). It sets it on
 * CloudShopmall$GetFlowerRuleReq before addParams fills params, with caching on.
 */
package cn.com.zenvinia.mlsz.module.shopmall.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$GetFlowerRuleReq;

/**
 * 描述：获取规则声明请求
 */
public final class FlowerRuleRequest extends TaskRequest {

    public FlowerRuleRequest(String type) {
        CloudShopmall$GetFlowerRuleReq req = new CloudShopmall$GetFlowerRuleReq();
        req.setType(type);
        useCache = true;
        req.addParams(params);
    }

}
