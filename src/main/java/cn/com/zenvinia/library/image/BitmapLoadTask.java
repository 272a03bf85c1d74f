/*
 * Loads a URL into a bitmap of the given size with Glide and reports it to a callback; success is
 * posted via BitmapDeliverTask, while failure is reported directly on the running thread.
 */
package cn.com.zenvinia.library.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import cn.com.zenvinia.library.utils.NetworkUtils;

import com.bumptech.glide.Glide;

public final class BitmapLoadTask implements Runnable {

    final ImageLoader imageLoader;
    final BitmapCallback callback;
    final Context context;
    final String url;
    final int width;
    final int height;

    public BitmapLoadTask(ImageLoader imageLoader, BitmapCallback callback, Context context, String url, int width, int height) {
        this.imageLoader = imageLoader;
        this.callback = callback;
        this.context = context;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        // Default error, used when no bitmap comes back and no exception was thrown.
        Throwable throwable = new Resources.NotFoundException("downloadOnly something is null?");
        try {
            if (callback != null) {
                // get blocks until Glide finishes, so run belongs on a background thread.
                Bitmap bitmap = Glide.with(context).load(url).asBitmap().into(width, height).get();
                if (bitmap != null) {
                    NetworkUtils.post(new BitmapDeliverTask(this, bitmap));
                    return;
                }
            }
        } catch (Throwable t) {
            throwable = t;
        }

        // With a null callback the task only returns; nothing is loaded or reported.
        if (callback != null) {
            callback.onLoadFailed(throwable);
        }
    }
}
