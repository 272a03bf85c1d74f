/*
 * Carries the generic type BaseResultBean<CloudOnlineTicket$ParkTicketOrderAns> to fastjson, so
 * TicketApi.handleResult can parse ticket-purchase replies for code 909 into typed data.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$ParkTicketOrderAns;

import com.alibaba.fastjson.TypeReference;

final class ParkTicketOrderTypeReference extends TypeReference<BaseResultBean<CloudOnlineTicket$ParkTicketOrderAns>> {

    final TicketApi api;

    ParkTicketOrderTypeReference(TicketApi api) {
        this.api = api;
    }
}
