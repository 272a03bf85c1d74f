/*
 * Subclassing fastjson's TypeReference keeps the full type
 * BaseResultBean<CloudOnlineTicket$ParkDetailAns>, which TicketApi.handleResult uses to parse code
 * 906 replies.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$ParkDetailAns;

import com.alibaba.fastjson.TypeReference;

final class ParkDetailTypeReference extends TypeReference<BaseResultBean<CloudOnlineTicket$ParkDetailAns>> {

    final TicketApi api;

    ParkDetailTypeReference(TicketApi api) {
        this.api = api;
    }
}
