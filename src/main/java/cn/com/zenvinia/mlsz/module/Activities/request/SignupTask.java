/*
 * Builds a cached signup request that carries only the given id.
 */
package cn.com.zenvinia.mlsz.module.Activities.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisSignupReq;

public final class SignupTask extends TaskRequest {
    public SignupTask(String id) {
        CloudActivities$ActivitisSignupReq req = new CloudActivities$ActivitisSignupReq();
        req.setId(id);
        req.addParams(super.params);
        useCache = true;
    }
}
