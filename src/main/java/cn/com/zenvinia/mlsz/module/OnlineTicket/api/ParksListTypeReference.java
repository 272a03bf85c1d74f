/*
 * Keeps the type BaseResultBean<CloudOnlineTicket$TkParksListAns> through its generic superclass,
 * so fastjson can parse park-list replies for code 901 in TicketApi.handleResult.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TkParksListAns;

import com.alibaba.fastjson.TypeReference;

final class ParksListTypeReference extends TypeReference<BaseResultBean<CloudOnlineTicket$TkParksListAns>> {

    final TicketApi api;

    ParksListTypeReference(TicketApi api) {
        this.api = api;
    }
}
