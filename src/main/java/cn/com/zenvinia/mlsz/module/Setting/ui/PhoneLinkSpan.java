/*
 * Clickable phone link in the feedback screen's text, drawn without underline or background. A tap
 * opens a confirmation dialog whose confirm handler, CallConfirmListener, reaches the activity
 * through this span.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class PhoneLinkSpan extends ClickableSpan {
    final FeedBackActivity activity;
    final SpannableString text;

    PhoneLinkSpan(FeedBackActivity activity, SpannableString text) {
        this.activity = activity;
        this.text = text;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // super is not called, so ClickableSpan's default link colour and underline are never
        // applied.
        tp.bgColor = Color.TRANSPARENT;
        tp.setUnderlineText(false);
    }

    @Override
    public final void onClick(View widget) {
        // Puts the stored spannable back into the text view before asking.
        activity.feedbackText.setText(text);
        activity.showConfirmDialog("确认拨打电话？", "咨询电话：12319", new CallConfirmListener(this));
    }
}
