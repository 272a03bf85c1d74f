/*
 * Supplies placeholder drawables for img tags while the HTML is parsed, and starts loading each
 * image in the background. Each source is appended to the view's imageSources in the order the
 * images appear, which lines up with the indices ImageTagHandler assigns. The returned
 * ImageDrawable stays blank until ImageLoadCallback fills it.
 */
package cn.com.zenvinia.library.widgets.TextView;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import cn.com.zenvinia.library.image.BitmapLoadTask;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.library.utils.NetworkUtils;

import java.util.ArrayList;

final class HtmlImageGetter implements Html.ImageGetter {

    final HtmlTextView view;
    TextView textView;

    public HtmlImageGetter(HtmlTextView htmlTextView, TextView textView) {
        this.view = htmlTextView;
        this.textView = textView;
    }

    @Override
    public final Drawable getDrawable(String s) {
        if(view.imageSources == null){
            view.imageSources = new ArrayList<>();
        }
        view.imageSources.add(s);
        final ImageDrawable drawable = new ImageDrawable(this.view);
        LogUtils.debug(HtmlTextView.tag , "source = " + s);

        // The target width is passed for both requested dimensions; the callback then scales the
        // result to that width.
        NetworkUtils.execute(new BitmapLoadTask(ImageLoader.getInstance(), new ImageLoadCallback(this, drawable), view.getContext(), s, HtmlTextView.imageWidth, HtmlTextView.imageWidth));

        return drawable;
    }


}
