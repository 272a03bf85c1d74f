/*
 * Supplies AnswerService's holder with its instance, built through the package-private byte
 * constructor.
 */
package cn.com.zenvinia.mlsz.module.Answer.service;

import cn.com.zenvinia.library.utils.LazyHolder;

final class AnswerServiceFactory extends LazyHolder<AnswerService, Void> {
    @Override
    protected final AnswerService create() {
        return new AnswerService((byte) 0);
    }
}
