/*
 * Marks each image in the parsed HTML with an ImageClickSpan carrying its zero-based index.
 */
package cn.com.zenvinia.library.widgets.TextView;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.XMLReader;

final class ImageTagHandler implements Html.TagHandler {

    final HtmlTextView view;
    private int spanStart = 0;

    private int imageIndex = -1;

    ImageTagHandler(HtmlTextView htmlTextView) {
        this.view = htmlTextView;
    }

    @Override
    public final void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Acts on the closing img tag, when the image's one-character placeholder is the last
        // character of output, so the span covers exactly that character; the first image gets
        // index 0.
        if (tag.toLowerCase().equals("img") && !opening) {
            imageIndex += 1;
            spanStart = output.length();
            ImageClickSpan span = new ImageClickSpan(this);
            span.position = imageIndex;
            output.setSpan(span, spanStart - 1, spanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
