/*
 * Builds a feedback request: the content is set on a CloudSetting$FeedBackReq, which is handed
 * this task's inherited params, and useCache is switched on.
 */
package cn.com.zenvinia.mlsz.module.Setting.service.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudSetting$FeedBackReq;

/**
 * 意见反馈接口
 */

public final class FeedBackRequest extends TaskRequest{

    public FeedBackRequest(String content) {
        final CloudSetting$FeedBackReq req = new CloudSetting$FeedBackReq();
        req.setContent(content);
        req.addParams(params);
        useCache = true;
    }
}
