/*
 * Builds a mobile-number check request carrying the phone number, a verify code and a session id,
 * all set without null or empty checks, then hands params to addParams.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$CheckMobileNumberReq;

/**
 * 验证手机号码是否符合规范
 */
public final class CheckMobileNumberRequest extends TaskRequest {
    public CheckMobileNumberRequest(String phoneNumber, String code, String sessionId) {
        CloudMine$CheckMobileNumberReq data = new CloudMine$CheckMobileNumberReq();
        data.setMobile(phoneNumber);
        data.setVerify(code);
        data.setSession_id(sessionId);

        useCache = true;
        data.addParams(params);
    }
}
