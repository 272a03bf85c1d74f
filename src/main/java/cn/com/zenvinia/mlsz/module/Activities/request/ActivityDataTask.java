/*
 * Builds a cached request for one topic's data, asking for 10 rows and using prevId as the page
 * flag.
 */
package cn.com.zenvinia.mlsz.module.Activities.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDataReq;

public final class ActivityDataTask extends TaskRequest {
    public ActivityDataTask(String topicId, String prevId) {
        CloudActivities$ActivitisDataReq req = new CloudActivities$ActivitisDataReq();
        req.setTopic_id(topicId);
        req.setRows(10);
        req.setPage_flag(prevId);
        req.addParams(super.params);
        useCache = true;
    }
}
