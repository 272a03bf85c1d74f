/*
 * Builds a fee request for a ticket id and a ticket count. The id goes through setId, and the
 * count through setTicket_num, before the inherited params are passed to addParams.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TicketFeeInfoReq;

public final class TicketFeeInfoRequest extends TaskRequest {

    public TicketFeeInfoRequest(String ticketId, String ticketNum) {
        CloudOnlineTicket$TicketFeeInfoReq req = new CloudOnlineTicket$TicketFeeInfoReq();
        req.setId(ticketId);
        req.setTicket_num(ticketNum);
        req.addParams(params);
    }
}
