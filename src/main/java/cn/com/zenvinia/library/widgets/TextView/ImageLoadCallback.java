/*
 * Takes a loaded bitmap, scales it to the shared image width, and stores it in the waiting
 * placeholder drawable. It then makes the text view lay out again. A failure is only logged, which
 * leaves the placeholder blank.
 */
package cn.com.zenvinia.library.widgets.TextView;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import cn.com.zenvinia.library.image.BitmapCallback;
import cn.com.zenvinia.library.utils.LogUtils;

final class ImageLoadCallback implements BitmapCallback {

    final HtmlImageGetter getter;
    final ImageDrawable drawable;

    ImageLoadCallback(HtmlImageGetter htmlImageGetter, ImageDrawable imageDrawable) {
        this.getter = htmlImageGetter;
        this.drawable = imageDrawable;
    }

    @Override
    public final void onBitmapLoaded(Bitmap target) {
        //调整图片大小
        int oldSizeX = target.getWidth();
        int oldSizeY = target.getHeight();
        // Example: a 400-pixel-wide image with a 617-pixel target gives a ratio of 1.5425; a zero
        // width keeps ratio 1, which skips scaling.
        float ratio = oldSizeX > 0 ?((float) HtmlTextView.imageWidth / oldSizeX) : 1;

        Bitmap newBitmap = target;
        if(ratio != 1.0f){
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio);
            newBitmap = Bitmap.createBitmap(target, 0, 0, oldSizeX, oldSizeY, matrix, true);
        }
        this.drawable.bitmap = newBitmap;

        // Bounds set the space the image takes in the text, with the reserved height capped at
        // imageMaxHeight.
        this.drawable.setBounds(0, 0, HtmlTextView.imageWidth, Math.min(drawable.bitmap.getHeight(), HtmlTextView.imageMaxHeight));
        this.getter.textView.invalidate();
        // Setting the same text again makes the view rebuild its layout, so the placeholder's new
        // bounds take effect.
        this.getter.textView.setText(this.getter.textView.getText());
    }

    @Override
    public final void onLoadFailed(Throwable error) {
        LogUtils.debug(HtmlTextView.tag, "onLoadFailed" + error.getMessage());
    }
}
