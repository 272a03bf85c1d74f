/*
 * Builds the user-info request: the single token argument is stored through setXg_token, then
 * useCache is set and addParams is called.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$UserDataReq;

/**
 * 用户信息请求
 */
public final class UserDataRequest extends TaskRequest {
    public UserDataRequest(String token) {
        CloudMine$UserDataReq data = new CloudMine$UserDataReq();
        data.setXg_token(token);

        useCache = true;
        data.addParams(params);
    }
}
