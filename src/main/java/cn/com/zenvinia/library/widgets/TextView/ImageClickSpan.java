/*
 * Clickable span over one image that reports its index and the view's source list to the
 * registered listener.
 */
package cn.com.zenvinia.library.widgets.TextView;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class ImageClickSpan extends ClickableSpan implements View.OnClickListener {
    /**
     * Stays -1 until ImageTagHandler assigns the image index.
     */
    int position = -1;
    final ImageTagHandler tagHandler;

    ImageClickSpan(ImageTagHandler t) {
        tagHandler = t;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Images are drawn without link styling
    }

    @Override
    public final void onClick(View widget) {
        HtmlTextView view = tagHandler.view;
        // A listener that was never set, or has been collected, turns the tap into a no-op.
        if (view.listenerRef != null && view.listenerRef.get() != null) {
            view.listenerRef.get().onImageClick(position, view.imageSources);
        }
    }
}
