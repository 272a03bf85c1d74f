/*
 * Gives fastjson the full type BaseResultBean<CloudOnlineTicket$TicketInfoAns> through
 * subclassing, so TicketApi.handleResult can parse ticket-detail replies for code 907.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TicketInfoAns;

import com.alibaba.fastjson.TypeReference;

final class TicketInfoTypeReference extends TypeReference<BaseResultBean<CloudOnlineTicket$TicketInfoAns>> {

    final TicketApi api;

    TicketInfoTypeReference(TicketApi api) {
        this.api = api;
    }
}
