/*
 * Factory for LazyHolder that builds the shared ImageLoader, which reads its preference in the
 * constructor.
 */
package cn.com.zenvinia.library.image;

import cn.com.zenvinia.library.utils.LazyHolder;

final class ImageLoaderHolder extends LazyHolder<ImageLoader, Void> {

    @Override
    protected final ImageLoader create() {
        return new ImageLoader();
    }
}
