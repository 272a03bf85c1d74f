/*
 * Placeholder drawable for one HTML image; it draws its bitmap at the canvas origin once
 * ImageLoadCallback has set it, and draws nothing before then.
 */
package cn.com.zenvinia.library.widgets.TextView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

final class ImageDrawable extends BitmapDrawable {

    protected Bitmap bitmap;
    final HtmlTextView view;

    ImageDrawable(HtmlTextView htmlTextView){
        this.view = htmlTextView;
    }

    @Override
    public final void draw(Canvas canvas) {
        if(bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }
}
