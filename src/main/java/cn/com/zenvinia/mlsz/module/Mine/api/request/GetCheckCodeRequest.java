/*
 * Builds a verify-code request for one mobile number, sets the inherited useCache flag, and passes
 * params to addParams.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$GetCheckCodeReq;

/**
 * 发送验证码
 */
public final class GetCheckCodeRequest extends TaskRequest {
    public GetCheckCodeRequest(String mobile){
        CloudMine$GetCheckCodeReq data = new CloudMine$GetCheckCodeReq();
        data.setMobile(mobile);

        useCache = true;
        data.addParams(params);
    }
}
