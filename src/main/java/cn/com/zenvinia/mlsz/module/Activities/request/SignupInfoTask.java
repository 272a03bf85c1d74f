/*
 * Builds a cached signup-info request that carries only the given id.
 */
package cn.com.zenvinia.mlsz.module.Activities.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisSignupInfoReq;

public final class SignupInfoTask extends TaskRequest {
    public SignupInfoTask(String id) {
        CloudActivities$ActivitisSignupInfoReq req = new CloudActivities$ActivitisSignupInfoReq();
        req.setId(id);
        req.addParams(super.params);
        useCache = true;
    }
}
