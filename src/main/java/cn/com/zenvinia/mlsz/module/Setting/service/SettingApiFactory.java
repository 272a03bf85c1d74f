/*
 * Supplies the SettingRequestHandler that getInstance returns, building it through the
 * package-private byte constructor.
 */
package cn.com.zenvinia.mlsz.module.Setting.service;

import cn.com.zenvinia.library.utils.LazyHolder;

final class SettingApiFactory extends LazyHolder<SettingRequestHandler, Void> {
    @Override
    protected final SettingRequestHandler create() {
        return new SettingRequestHandler((byte) 0);
    }
}
