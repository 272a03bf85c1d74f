/*
 * Builds one page of the user's attended activities; the caller picks the page size through rows
 * and the position through pageFlag, both passed on unchecked.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$MyActivitiesAttendReq;

/**
 * 我参与的
 */
public final class MyActivitiesAttendRequest extends TaskRequest {
    public MyActivitiesAttendRequest(int rows, String pageFlag) {
        CloudMine$MyActivitiesAttendReq data = new CloudMine$MyActivitiesAttendReq();

        data.setPage_flag(pageFlag);
        data.setRows(rows);

        useCache = true;
        data.addParams(params);
    }
}
