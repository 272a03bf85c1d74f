/*
 * Builds a ticket-order request from a ticket id and a count, both passed as strings. It turns on
 * the inherited useCache flag and then passes the inherited params to the protocol object's
 * addParams.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$ParkTicketOrderReq;

public final class ParkTicketOrderRequest extends TaskRequest {

    public ParkTicketOrderRequest(String ticketId, String num) {
        CloudOnlineTicket$ParkTicketOrderReq req = new CloudOnlineTicket$ParkTicketOrderReq();
        req.setTicket_id(ticketId);
        req.setNum(num);

        this.useCache = true;
        req.addParams(params);
    }
}
