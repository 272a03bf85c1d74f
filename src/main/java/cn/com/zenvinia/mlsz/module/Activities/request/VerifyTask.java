/*
 * Builds a cached verify request; the phone argument is stored through setId, as the request's id
 * field.
 */
package cn.com.zenvinia.mlsz.module.Activities.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisVerifyReq;

public final class VerifyTask extends TaskRequest {
    public VerifyTask(String phone) {
        CloudActivities$ActivitisVerifyReq req = new CloudActivities$ActivitisVerifyReq();
        req.setId(phone);
        req.addParams(super.params);
        useCache = true;
    }
}
