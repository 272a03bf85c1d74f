/*
 * Builds the update-check request: the constructor fills a CheckUpdateReq with app version, app
 * type and jar version, then passes the inherited params to its addParams.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.network;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudSetting$CheckUpdateReq;

/**
 * 检查新版本
 */
public final class CheckUpdateRequest extends TaskRequest {

    public CheckUpdateRequest(String version, String app_type, String jar_version) {
        CloudSetting$CheckUpdateReq req = new CloudSetting$CheckUpdateReq();
        req.setVersion(version);
        req.setApp_type(app_type);
        req.setJar_version(jar_version);
        req.addParams(params);
    }
}
