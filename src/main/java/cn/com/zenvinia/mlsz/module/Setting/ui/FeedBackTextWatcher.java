/*
 * Shows or hides the over-length notice under the feedback box after every edit. The two callbacks
 * that run before and during a change are left empty.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

final class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    FeedBackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Reads the field itself rather than the passed Editable. 499 characters hide the notice
        // and 500 or more show it. The text is only flagged, never cut.
        if (activity.feedbackEdit.getText().toString().length() >= 500) {
            activity.noticeText.setVisibility(View.VISIBLE);
            activity.noticeText.setText(R.string.feedback_content_overlength);
        } else {
            // Below the limit the notice is both hidden and emptied.
            activity.noticeText.setVisibility(View.GONE);
            activity.noticeText.setText("");
        }
    }
}
