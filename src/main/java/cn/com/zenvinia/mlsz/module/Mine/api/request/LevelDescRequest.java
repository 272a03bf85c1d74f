/*
 * Builds the level-description request from a CloudMine$LevelDescReq with no setters called,
 * setting useCache before addParams.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$LevelDescReq;

/**
 * 积分对应等级描述
 */
public final class LevelDescRequest extends TaskRequest {
    public LevelDescRequest() {
        CloudMine$LevelDescReq data = new CloudMine$LevelDescReq();
        useCache = true;
        data.addParams(params);
    }
}
