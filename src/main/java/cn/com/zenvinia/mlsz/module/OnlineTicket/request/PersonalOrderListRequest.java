/*
 * Builds a paged order-list request filtered by a status string. It sets the inherited useCache
 * flag and passes the inherited params to the protocol object's addParams once all three values
 * are set.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$PersonalOrderListReq;

public final class PersonalOrderListRequest extends TaskRequest {

    public PersonalOrderListRequest(String status, String page_flag, String rows) {
        CloudOnlineTicket$PersonalOrderListReq req = new CloudOnlineTicket$PersonalOrderListReq();
        req.setStatus(status);
        req.setPage_flag(page_flag);
        req.setRows(rows);
        this.useCache = true;

        req.addParams(params);
    }
}
