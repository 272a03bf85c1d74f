/*
 * Shows a short text tip in a wrap-content popup placed above an anchor view. The text fades in
 * over two seconds, then the popup goes away. Each call to show creates a new popup, and
 * TipFadeListener hides the text and dismisses that popup when the fade ends.
 */
package cn.com.zenvinia.library.widgets.picker;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.zenvinia.mlsz.R;

public final class FadeTipPopup {
    private int type;

    private String text;

    private Context context;

    private View anchorView;

    public FadeTipPopup(Context context, View anchorView, String text) {
        this.context = context;
        this.anchorView = anchorView;
        this.text = text;
        this.type = 1;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.anim_pop_window, null);
        // The last argument makes the popup focusable, so it takes touch and key input while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(
                context.getResources().getDrawable(R.drawable.transparent));
        int location[] = new int[2];
        anchorView.getLocationOnScreen(location);
        // Places the popup one anchor height above the anchor's top. For example, an anchor at
        // screen y 800 with height 60 gives y 740 at the same x.
        int y = location[1] - anchorView.getHeight();
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], y);

        final TextView textView = (TextView) view.findViewById(R.id.tv_anim_text);
        textView.setText(text);
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        // 2000 ms: the popup is dismissed as soon as this fade-in ends, so the tip stays on screen
        // for about two seconds.
        alphaAnimation.setDuration(2000);
        set.addAnimation(alphaAnimation);
        textView.startAnimation(set);
        alphaAnimation.setAnimationListener(new TipFadeListener(this, textView, popupWindow));
    }
}
