/*
 * Relabels AnswerFragment's send button after every edit: the send label while the field has
 * non-blank text, and the common-question label otherwise, which the fragment's click handler
 * checks.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.com.zenvinia.mlsz.R;

final class InputWatcher implements TextWatcher {
    InputWatcher(AnswerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void afterTextChanged(Editable s) {
        // Reads the field and trims it, so whitespace-only input counts as empty.
        if (!TextUtils.isEmpty(fragment.inputEdit.getText().toString().trim())) {
            fragment.sendButton.setText(R.string.tv_send);
        } else {
            fragment.sendButton.setText(R.string.tv_common);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    final AnswerFragment fragment;
}
