/*
 * Builds the code request used when recovering a password, carrying only the mobile number; unlike
 * GetCheckCodeRequest it leaves useCache alone.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$GetFindPwdRegisterCodeReq;

/**
 * 找回密码时发送验证码
 */
public final class GetFindPwdRegisterCodeRequest extends TaskRequest {
    public GetFindPwdRegisterCodeRequest(String mobile) {
        CloudMine$GetFindPwdRegisterCodeReq data = new CloudMine$GetFindPwdRegisterCodeReq();
        data.setMobile(mobile);

        data.addParams(params);
    }
}
