package cn.com.zenvinia.mlsz.module.Activities.data;

import cn.com.zenvinia.library.utils.LazyHolder;

/**
 * Supplies the single ActivitiesApi instance to LazyHolder on first get().
 */
final class ActivityManagerFactory extends LazyHolder {

    @Override
    protected final Object create() {
        return new ActivitiesApi((byte) 0);
    }
}
