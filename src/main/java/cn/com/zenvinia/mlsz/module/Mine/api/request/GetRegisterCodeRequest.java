/*
 * Builds the registration-code request from one phone number, passed unchecked, and hands params
 * to addParams without touching useCache.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$GetRegisterCodeReq;

/**
 * 发送注册码请求
 */
public final class GetRegisterCodeRequest extends TaskRequest {
    public GetRegisterCodeRequest(String phoneNum) {
        CloudMine$GetRegisterCodeReq data = new CloudMine$GetRegisterCodeReq();
        data.setMobile(phoneNum);
        data.addParams(params);
    }
}
