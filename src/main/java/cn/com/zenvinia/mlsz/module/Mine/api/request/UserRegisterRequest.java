/*
 * Builds the registration request from phone number, code, password and session id, plus two fixed
 * codes for source and device, then passes params to addParams without setting useCache.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$UserRegisterReq;

/**
 * 注册请求
 */
public final class UserRegisterRequest extends TaskRequest {
    public UserRegisterRequest(String phoneNumber,
                               String registerCode,
                               String password,
                               String sessionId) {
        CloudMine$UserRegisterReq data = new CloudMine$UserRegisterReq();
        // The four caller values are passed on without null or empty checks.
        data.setMobile(phoneNumber);
        data.setVerify(registerCode);
        data.setPassword(password);
        data.setSession_id(sessionId);
        data.setSource(1);  //注册来源：1，移动app 2，客户端
        data.setDevice(1);  //注册设备：1，android 2，ios
        data.addParams(params);
    }
}
