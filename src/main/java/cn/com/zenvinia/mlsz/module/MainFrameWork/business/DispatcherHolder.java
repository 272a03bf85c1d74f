/*
 * Gives LazyHolder its factory: create builds the BusinessResultDispatcher that getInstance
 * returns.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.business;

import cn.com.zenvinia.library.utils.LazyHolder;

final class DispatcherHolder extends LazyHolder<BusinessResultDispatcher, Void> {
    @Override
    protected final BusinessResultDispatcher create() {
        return new BusinessResultDispatcher();
    }
}
