/*
 * Supplies ShareHelper's holder with an instance built through the byte-marker constructor.
 */
package cn.com.zenvinia.library.share;

import cn.com.zenvinia.library.utils.LazyHolder;

final class ShareHelperFactory extends LazyHolder {
    @Override
    protected final Object create() {
        return new ShareHelper((byte) 0);
    }
}
