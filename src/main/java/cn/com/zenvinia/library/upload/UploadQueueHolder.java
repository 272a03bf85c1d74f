/*
 * Supplies UploadQueue's holder with an instance built through the byte-marker constructor.
 */
package cn.com.zenvinia.library.upload;

import cn.com.zenvinia.library.utils.LazyHolder;

final class UploadQueueHolder extends LazyHolder {
    @Override
    protected final Object create() {
        return new UploadQueue((byte) 0);
    }
}
