/*
 * Builds a cached collect request that carries one id; the request object is local and is not kept
 * after the constructor.
 */
package cn.com.zenvinia.mlsz.module.Activities.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisCollectReq;

public final class CollectActivityTask extends TaskRequest {
    public CollectActivityTask(String id) {
        CloudActivities$ActivitisCollectReq req = new CloudActivities$ActivitisCollectReq();
        req.setId(id);
        req.addParams(super.params);
        useCache = true;
    }
}
