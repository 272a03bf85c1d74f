/*
 * Empty-state view that inflates a layout with an icon and a message into itself. The message
 * setters fall back to a stored default message when given empty text.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

public class DefaultEmptyView extends FrameLayout {
    private TextView messageView;
    private CharSequence defaultMessage;
    private ImageView iconView;

    public DefaultEmptyView(Context context) {
        super(context);
        this.initView();
        // Refers to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public DefaultEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
        Class<Hack> hackClass = Hack.class;
    }

    public DefaultEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Called from every constructor before any setter can run, so the icon and message views are
     * already bound when the setters use them.
     */
    private void initView() {
        inflate(this.getContext(), R.layout.group_widget_default_empty_view, this);
        this.iconView = (ImageView) this.findViewById(R.id.empty_icon);
        this.messageView = (TextView) this.findViewById(R.id.empty_msg);
    }

    public void setIcon(int resId) {
        this.iconView.setImageResource(resId);
    }

    /**
     * Resolves the resource and passes it through the CharSequence overload, so an empty resource
     * string also falls back to the default.
     */
    public void setMessage(int resId) {
        this.setMessage((CharSequence) this.getResources().getText(resId));
    }

    public void setMessage(CharSequence message) {
        // Null or empty text shows the default message. If no default has been set either, the
        // message view ends up empty.
        this.messageView.setText(TextUtils.isEmpty(message) ? this.defaultMessage : message);
    }

    public void setDefaultMessage(int resId) {
        this.setDefaultMessage(this.getResources().getText(resId));
    }

    /**
     * Stores the fallback and also shows it at once, replacing any message already displayed.
     */
    public void setDefaultMessage(CharSequence defaultMessage) {
        this.defaultMessage = defaultMessage;
        this.messageView.setText(defaultMessage);
    }
}
