/*
 * Builds a request for the guests of one id; unlike its sibling tasks it does not set useCache.
 */
package cn.com.zenvinia.mlsz.module.Activities.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisGuestReq;

public final class ActivityGuestTask extends TaskRequest {
    public ActivityGuestTask(String id) {
        CloudActivities$ActivitisGuestReq req = new CloudActivities$ActivitisGuestReq();
        req.setId(id);
        req.addParams(super.params);
    }
}
