/*
 * Renders an HTML string with remote images that can be tapped. setHtmlText resets the list of
 * image sources, then parses with a fresh HtmlImageGetter and ImageTagHandler, so image indices
 * restart at zero for each new text. Taps reach ImageClickSpan through LinkMovementMethod and go
 * on to the weakly held listener.
 */
package cn.com.zenvinia.library.widgets.TextView;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.com.zenvinia.library.utils.DisplayUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HtmlTextView extends TextView {
    static final String tag = HtmlTextView.class.getSimpleName();
    /**
     * With a 1080-pixel screen: 1080 * 4 / 7 = 617 pixels wide, and the height cap is 617 * 16 / 9
     * = 1096.
     */
    static final int imageWidth = DisplayUtil.getScreenWidth() * 4 / 7;
    static final int imageMaxHeight = (imageWidth * 16) / 9;
    List<String> imageSources = new ArrayList<>();
    /**
     * Held weakly so the view does not keep the listener alive; once the listener is collected,
     * taps do nothing.
     */
    WeakReference<ImageClickListener> listenerRef;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListener(ImageClickListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public void setHtmlText(String text) {
        // Sources are appended during parsing, so the old list must be emptied first to keep
        // positions matching.
        if (imageSources != null) {
            imageSources.clear();
        } else {
            imageSources = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(text)) {
            Spanned spanned;
            {
                ImageTagHandler tagHandler = new ImageTagHandler(this);
                Html.ImageGetter imgGetter = new HtmlImageGetter(this, this);
                spanned = Html.fromHtml(text, imgGetter, tagHandler);
            }
            setText(spanned);
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            setText("");
        }
    }

}
