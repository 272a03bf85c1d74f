/*
 * Carries BaseResultBean<CloudOnlineTicket$PersonalOrderListAns> to fastjson as a generic
 * superclass, so TicketApi.handleResult can parse personal order replies for codes 904 and 905.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$PersonalOrderListAns;

import com.alibaba.fastjson.TypeReference;

final class PersonalOrderListTypeReference extends TypeReference<BaseResultBean<CloudOnlineTicket$PersonalOrderListAns>> {

    final TicketApi api;

    PersonalOrderListTypeReference(TicketApi api) {
        this.api = api;
    }
}
