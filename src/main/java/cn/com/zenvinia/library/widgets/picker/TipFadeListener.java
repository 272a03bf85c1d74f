/*
 * Ends a FadeTipPopup: when the text's fade animation finishes, it hides the text and dismisses
 * the popup that holds it; start and repeat events do nothing.
 */
package cn.com.zenvinia.library.widgets.picker;

import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import android.widget.TextView;

final class TipFadeListener implements Animation.AnimationListener {
    final FadeTipPopup owner;

    final TextView textView;

    final PopupWindow popupWindow;

    TipFadeListener(FadeTipPopup owner, TextView textView, PopupWindow popupWindow) {
        this.owner = owner;
        this.textView = textView;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        textView.setVisibility(View.INVISIBLE);
        popupWindow.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
