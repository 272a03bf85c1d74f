/*
 * Hands a loaded bitmap to the load task's callback; BitmapLoadTask sends it through
 * NetworkUtils.post instead of calling the callback directly.
 */
package cn.com.zenvinia.library.image;

import android.graphics.Bitmap;

final class BitmapDeliverTask implements Runnable {

    final BitmapLoadTask task;
    final Bitmap bitmap;

    BitmapDeliverTask(BitmapLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        task.callback.onBitmapLoaded(bitmap);
    }
}
