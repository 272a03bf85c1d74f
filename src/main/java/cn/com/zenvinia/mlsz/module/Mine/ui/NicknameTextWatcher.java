/*
 * Text watcher that shows the clear button while the nickname field holds any text and hides it
 * when the field is empty; the before and after hooks do nothing.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class NicknameTextWatcher implements TextWatcher {

    final ModifyNicknameActivity activity;

    NicknameTextWatcher(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including a setText from code, so clearing the field
        // programmatically also hides the button.
        if (s != null && s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
