/*
 * Lazily supplies a new MediaStateReceiver, constructed with this holder as its argument.
 */
package cn.com.zenvinia.library.utils;

final class MediaReceiverLazyHolder extends LazyHolder {

    @Override
    public final Object create() {
        return new MediaStateReceiver(this);
    }
}
