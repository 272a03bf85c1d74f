/*
 * Builds the flower-count request from the token held by the LoginDataManager singleton, read at
 * construction time, then passes params to addParams; useCache is not set here.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$GetFlowerNumReq;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/**
 * 鲜花数量请求
 */
public final class FlowerNumRequest extends TaskRequest {

    public FlowerNumRequest() {
        CloudShopmall$GetFlowerNumReq data = new CloudShopmall$GetFlowerNumReq();
        data.setToken(LoginDataManager.getInstance().token);
        data.addParams(params);
    }
}
