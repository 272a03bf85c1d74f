/*
 * Builds the TicketApi behind getInstance through the package-level byte constructor, because the
 * no-argument constructor is private.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.api;

import cn.com.zenvinia.library.utils.LazyHolder;

final class TicketApiFactory extends LazyHolder {

    @Override
    protected final Object create() {
        return new TicketApi((byte) 0);
    }

    TicketApiFactory() {
    }
}
