package cn.com.zenvinia.mlsz.module.Activities.data;

import cn.com.zenvinia.library.utils.LazyHolder;

/**
 * Supplies the single ActivityManager2 instance to LazyHolder on first get().
 */
final class ActivityManagerFactory extends LazyHolder {

    @Override
    protected final Object create() {
        return new ActivityManager2((byte) 0);
    }
}
