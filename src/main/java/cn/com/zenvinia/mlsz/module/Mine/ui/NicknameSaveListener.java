/*
 * Click handler that checks the edited nickname and returns it to the caller as an activity
 * result. When the name is blank, it shows a notice and leaves the screen open.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;

final class NicknameSaveListener implements View.OnClickListener {

    final ModifyNicknameActivity activity;

    NicknameSaveListener(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Analytics.onEvent("1024");

        // Trimming makes a whitespace-only entry count as empty, and the name is returned without
        // outer spaces, e.g. "  Tom " comes back as "Tom".
        String newName = activity.nicknameEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(newName)) {
            Intent src = new Intent();
            src.putExtra("key_nick_name", newName);
            // The caller reads the new name from the "key_nick_name" extra of a RESULT_OK result.
            activity.setResult(Activity.RESULT_OK, src);
            activity.finish();
        } else {
            activity.showNotifyMessage("亲，昵称不能为空哦!");
        }
    }
}
