/*
 * Builds one request that pages two lists at once. Parks use the first flag and row count, and
 * notices use the second pair. All four values go on a protocol request object, which then gets
 * the inherited params.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TkParksListReq;

public final class ParksListRequest extends TaskRequest {

    public ParksListRequest(String parkPageFlag,String parkRows ,String noticePageFlag, String noticeRows) {
        CloudOnlineTicket$TkParksListReq req = new CloudOnlineTicket$TkParksListReq();
        req.setPark_page_flag(parkPageFlag);
        req.setPark_rows(parkRows);
        req.setNotice_page_flag(noticePageFlag);
        req.setNotice_rows(noticeRows);
        req.addParams(params);
    }

}
