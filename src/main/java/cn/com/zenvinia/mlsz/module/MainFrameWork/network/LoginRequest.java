/*
 * Builds a login request in one of two forms: mobile and password with source 1, or a caller-given
 * source with an open id and access token and null credentials. Both constructors fetch the push
 * token through XGPushConfig and share sendLogin, which always sets device 1 and passes the
 * inherited params to addParams.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.network;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.protocol.CloudSetting$LoginReq;

import com.tencent.android.tpush.XGPushConfig;

public final class LoginRequest extends TaskRequest {

    public LoginRequest(String mobile, String password) {
        sendLogin(mobile, password, XGPushConfig.getToken(AppApplication.instance), 1, null, null);
    }

    public LoginRequest(int source, String openID, String accessToken) {
        sendLogin(null, null, XGPushConfig.getToken(AppApplication.instance), source, openID, accessToken);
    }

    private void sendLogin(String mobile, String password, String xg_token, int source, String openID, String accessToken) {
        CloudSetting$LoginReq req = new CloudSetting$LoginReq();
        req.setMobile(mobile);
        req.setPassword(password);
        req.setXg_token(xg_token);
        req.setSource(source);
        req.setDevice(1);
        req.setOpenid(openID);
        req.setAccess_token(accessToken);
        req.addParams(params);
    }
}
