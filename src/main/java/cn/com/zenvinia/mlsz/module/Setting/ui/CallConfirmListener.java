/*
 * Handles the two buttons of the call confirmation dialog opened by PhoneLinkSpan. Both buttons
 * close the dialog, and confirm then places a call to the number shown in that dialog through the
 * span's feedback activity.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import android.content.Intent;
import android.net.Uri;

import cn.com.zenvinia.library.widgets.dialog.ConfirmListener;
import cn.jiajixin.nuwa.Hack;

final class CallConfirmListener implements ConfirmListener {
    final PhoneLinkSpan span;

    CallConfirmListener(PhoneLinkSpan span) {
        this.span = span;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void onCancel() {
        span.activity.hideConfirmDialog();
    }

    @Override
    public final void onConfirm() {
        span.activity.hideConfirmDialog();
        Intent intent = new Intent();
        // ACTION_CALL dials at once instead of opening the dialer, which on Android needs the
        // CALL_PHONE permission.
        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:12319"));
        span.activity.startActivity(intent);
    }
}
