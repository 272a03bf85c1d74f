/*
 * Captures BaseResultBean<CloudOnlineTicket$NoticeListAns> as a generic superclass so fastjson can
 * parse notice-list replies for codes 902 and 903 in TicketApi.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$NoticeListAns;

import com.alibaba.fastjson.TypeReference;

final class NoticeListTypeReference extends TypeReference<BaseResultBean<CloudOnlineTicket$NoticeListAns>> {

    final TicketApi api;

    NoticeListTypeReference(TicketApi api) {
        this.api = api;
    }
}
