/*
 * Creates the DiscloseApi for its LazyHolder through the package-private byte constructor.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import cn.com.zenvinia.library.utils.LazyHolder;

final class DiscloseApiFactory extends LazyHolder {
    DiscloseApiFactory() {
    }

    @Override
    protected final Object create() {
        return new DiscloseApi((byte) 0);
    }
}
