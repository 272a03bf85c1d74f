/*
 * Single shared loader that puts network images into ImageViews through Glide. With the save-flow
 * preference on, request URLs get the view's measured size appended as query parameters, so a
 * smaller image can be requested; local uris go through displayImage unchanged.
 */
package cn.com.zenvinia.library.image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.utils.LazyHolder;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.PrefsUtils;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public final class ImageLoader {

    /**
     * Supplies the shared instance through ImageLoaderHolder.
     */
    private static LazyHolder<ImageLoader, Void> instanceHolder = new ImageLoaderHolder();

    /**
     *  是否是省流量模式
     */
    public boolean saveFlowEnabled = false;

    ImageLoader() {
        // Read once at construction; later preference changes take effect only through this public
        // field.
        saveFlowEnabled = PrefsUtils.getBooleanWithDefault("save_flow", false);
    }

    public static Context getContext(View view) {
        return view != null ? view.getContext() : null;
    }

    public static ImageLoader getInstance() {
        return instanceHolder.get();
    }

    public final <T extends ImageView> void load(final T image, String url) {
        DrawableRequestBuilder<String> i = buildRequest(image, url);
        i.into(image);
    }

    public final <T extends ImageView> void loadWithOptions(final T image, String url, ImageSize size) {
        DrawableRequestBuilder<String> i = buildRequest(image, url);
        i.placeholder(size.width).error(size.height).into(image);
    }

    /**
     * Loads a local image (e.g. a MediaStore uri) into view, without size parameters.
     */
    public static void displayImage(ImageView view, Uri uri) {
        Glide.with(view.getContext()).load(uri).dontAnimate().into(view);
    }

    private <T extends ImageView> DrawableRequestBuilder<String> buildRequest(T image, String url) {
        Context context = getContext(image);
        final String fuc = appendSizeParams(image, url);
        // dontAnimate turns off Glide's fade for both load variants.
        return Glide.with(context).load(fuc).dontAnimate();
    }

    public final <T extends ImageView> String appendSizeParams(T image, String url) {
        if (saveFlowEnabled && !TextUtils.isEmpty(url) && MessageUtil.isValidUrl(url)) {
            // An unmeasured view is measured with UNSPECIFIED specs, so its size is the size it
            // wants, not its size in the parent.
            if (image.getMeasuredWidth() == 0 || image.getMeasuredHeight() == 0) {
                image.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            }
            // For example, a url with no '?' and a view measured 200 by 100 gains
            // '?imageView2/0/w/200/h/100'; a url that already holds '?' gains '&' instead.
            url = url + (url.contains("?") ? "&" : "?") + "imageView2/0/w/" + image.getMeasuredWidth() + "/h/" + image.getMeasuredHeight();
        }
        return url;
    }
}
