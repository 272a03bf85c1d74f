/*
 * Empty-state panel whose icon, messages, button and background are stored by setters and applied
 * only when show() runs. The first show() inflates the layout into this view and looks up its
 * children; later calls reuse them, reapply the stored values and make the panel visible. Setters
 * therefore take effect at the next show(). The background image and icon click listener are the
 * exception: they are applied only during that first inflation.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.mlsz.R;

public class NoDataEmptyView extends FrameLayout {

    private ImageView iconView = null;
    private TextView messageView = null;
    private TextView subMessageView = null;
    private boolean inflated = false;

    /**
     * -1 means no icon was set, so the layout's own icon stays.
     */
    private int iconResId = -1;
    private String message = null;
    private String subMessage = null;
    private String buttonText = null;
    private View buttonLayout;
    private android.view.View.OnClickListener buttonClickListener;
    private TextView noDataButton = null;
    private OnInflatedListener inflatedListener = null;
    Drawable placeholderDrawable = null;

    ImageView backgroundView = null;
    /**
     * 0 means no background; it is checked only at the first inflation.
     */
    int backgroundResId = 0;
    private android.view.View.OnClickListener iconClickListener;


    public NoDataEmptyView(Context context) {
        super(context);
    }

    public NoDataEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDataEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public final void show() {
        // Runs once; the inflated flag keeps the layout from being added a second time.
        if ( !this.inflated ) {
            inflate(getContext(), R.layout.group_widget_nodata_empty_view, this);

            if (backgroundResId != 0) {
                // Looks up the same view id as iconView below, so a set iconResId is applied
                // afterwards and replaces this drawable; the icon click listener is attached only
                // on this path.
                backgroundView = (ImageView) findViewById(R.id.nodata_empty_icon);
                Drawable bDrawable = getResources().getDrawable(backgroundResId);
                backgroundView.setImageDrawable(bDrawable);
                backgroundView.setOnClickListener(iconClickListener);
            }
            this.iconView = (ImageView) findViewById(R.id.nodata_empty_icon);
            this.messageView = (TextView) findViewById(R.id.nodata_empty_msg);
            this.subMessageView = (TextView) findViewById(R.id.nodata_empty_sub_msg);
            this.noDataButton = (TextView) findViewById(R.id.nodata_empty_button);
            this.buttonLayout = findViewById(R.id.nodata_empty_button_layout);

            this.inflated = true;
        }

        // Content is applied only when the icon, message and sub-message views were all found.
        if ( this.iconView != null ) {
            if ( this.messageView != null ) {
                if ( this.subMessageView != null ) {
                    if ( this.iconResId != -1) {
                        this.iconView.setImageResource(this.iconResId);
                    }
                    // Null or empty text hides the line instead of leaving a blank row.
                    if ( !TextUtils.isEmpty(this.message) ) {
                        this.messageView.setText(this.message);
                        this.messageView.setVisibility(View.VISIBLE);
                    } else {
                        this.messageView.setVisibility(View.GONE);
                    }
                    if ( !TextUtils.isEmpty(this.subMessage) ) {
                        this.subMessageView.setText(this.subMessage);
                        this.subMessageView.setVisibility(View.VISIBLE);
                    } else {
                        this.subMessageView.setVisibility(View.GONE);
                    }
                    // The button row appears only when a listener is set, and its text may be
                    // null.
                    if (buttonClickListener != null) {
                        noDataButton.setText(buttonText);
                        buttonLayout.setOnClickListener(buttonClickListener);
                        buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        buttonLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Always made visible, even when the content could not be applied.
        this.setVisibility(View.VISIBLE);
    }

    public void setIcon(int resId) {
        this.iconResId = resId;
    }

    public final void setMessages(String message, String subMessage) {
        this.message = message;
        this.subMessage = subMessage;
    }

    /**
     * Null until the first show() has inflated the layout.
     */
    public TextView getNoDataBtn() {
        return noDataButton;
    }
    public final void setButton(String text, android.view.View.OnClickListener listener) {
        buttonText = text;
        buttonClickListener = listener;
    }

    public void setOnInflatedListener(OnInflatedListener ls) {
        this.inflatedListener = ls;
    }

    public void setNoDataEmptyBackground(int backgroundResId) {
        // Must be set before the first show() to have any effect.
        this.backgroundResId = backgroundResId;
    }

    public void setNoDataIconClickListener(android.view.View.OnClickListener clickLsitener) {
        this.iconClickListener = clickLsitener;
    }
}
