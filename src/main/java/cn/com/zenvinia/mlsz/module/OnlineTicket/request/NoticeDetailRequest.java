/*
 * Builds a notice-detail request. It sets the given id on a protocol request object, then passes
 * the inherited params to that object's addParams.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TkNoticeDetailReq;

public final class NoticeDetailRequest extends TaskRequest {

    public NoticeDetailRequest(String id) {
        CloudOnlineTicket$TkNoticeDetailReq req = new CloudOnlineTicket$TkNoticeDetailReq();
        req.setId(id);
        req.addParams(params);
    }
}
