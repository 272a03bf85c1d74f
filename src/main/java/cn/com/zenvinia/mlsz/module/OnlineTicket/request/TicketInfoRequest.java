/*
 * Builds a ticket-info request for a park id and a type id, then passes the inherited params to
 * the protocol object's addParams. The buy screen sends an empty type id.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TicketInfoReq;

public final class TicketInfoRequest extends TaskRequest {

    public TicketInfoRequest(String parkId, String typeId) {
        CloudOnlineTicket$TicketInfoReq req = new CloudOnlineTicket$TicketInfoReq();
        req.setPark_id(parkId);
        req.setType_id(typeId);
        req.addParams(params);
    }
}
