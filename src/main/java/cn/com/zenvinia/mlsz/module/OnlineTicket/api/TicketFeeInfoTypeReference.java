/*
 * Holds the type BaseResultBean<CloudOnlineTicket$TicketFeeInfoAns> in its generic superclass so
 * fastjson can parse fee-info replies for code 908 in TicketApi.handleResult.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TicketFeeInfoAns;

import com.alibaba.fastjson.TypeReference;

final class TicketFeeInfoTypeReference extends TypeReference<BaseResultBean<CloudOnlineTicket$TicketFeeInfoAns>> {


    final TicketApi api;

    TicketFeeInfoTypeReference(TicketApi api) {
        this.api = api;
    }
}
