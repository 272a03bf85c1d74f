/*
 * Receives either the loaded bitmap or the error from an asynchronous bitmap load.
 */
package cn.com.zenvinia.library.image;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onLoadFailed(Throwable throwable);
}
