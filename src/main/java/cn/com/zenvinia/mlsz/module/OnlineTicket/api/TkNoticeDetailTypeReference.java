/*
 * Keeps the type BaseResultBean<CloudOnlineTicket$TkNoticeDetailAns> as a generic superclass so
 * fastjson can parse notice-detail replies for code 910 in TicketApi.handleResult.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TkNoticeDetailAns;

import com.alibaba.fastjson.TypeReference;

final class TkNoticeDetailTypeReference extends TypeReference<BaseResultBean<CloudOnlineTicket$TkNoticeDetailAns>> {

    final TicketApi api;

    TkNoticeDetailTypeReference(TicketApi api) {
        this.api = api;
    }
}
