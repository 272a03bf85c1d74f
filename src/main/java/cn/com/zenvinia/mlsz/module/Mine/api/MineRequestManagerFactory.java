/*
 * Builds the MineRequestManager that getInstance returns, via the package-private constructor with
 * an ignored byte.
 */
package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.utils.LazyHolder;

final class MineRequestManagerFactory extends LazyHolder<MineRequestManager, Void> {
    @Override
    protected final MineRequestManager create() {
        return new MineRequestManager((byte) 0);
    }
}
