/*
 * Creates the ShopmallApi instance when LazyHolder first asks for it, using the package-private
 * byte constructor because the no-argument one is private.
 */
package cn.com.zenvinia.mlsz.module.shopmall.api;

import cn.com.zenvinia.library.utils.LazyHolder;

/**
 * 描述：积分兑换API工厂
 */

final class ShopmallApiFactory extends LazyHolder {

    @Override
    protected final ShopmallApi create() {
        return new ShopmallApi((byte) 0);
    }
}
