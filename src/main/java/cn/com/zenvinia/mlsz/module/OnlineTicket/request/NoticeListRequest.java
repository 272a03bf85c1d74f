/*
 * Builds a notice-list request. The page flag and row count are set as strings on a protocol
 * request object, which then gets the inherited params through addParams.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$NoticeListReq;

public final class NoticeListRequest extends TaskRequest {

    public NoticeListRequest(String page_flag, String rows) {
        CloudOnlineTicket$NoticeListReq req = new CloudOnlineTicket$NoticeListReq();
        req.setPage_flag(page_flag);
        req.setRows(rows);
        req.addParams(params);
    }

}
