/*
 * Builds a cached detail request from an id and a location type; the detail screen passes "1" as
 * the type.
 */
package cn.com.zenvinia.mlsz.module.Activities.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDetailReq;

public final class ActivityDetailTask extends TaskRequest {
    public ActivityDetailTask(String id, String location_type) {
        CloudActivities$ActivitisDetailReq req = new CloudActivities$ActivitisDetailReq();
        req.setLocation_type(location_type);
        req.setId(id);
        req.addParams(super.params);
        useCache = true;
    }
}
