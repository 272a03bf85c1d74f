/*
 * Holds a wait dialog, its context and its views for whoever builds and shows the dialog. dismiss
 * closes the dialog and releases it only when it is showing.
 */
package cn.com.zenvinia.mlsz.module.Answer.service;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

public final class WaitDialogHolder {
    /**
     * Starts false. Nothing shown here sets it, and dismiss does not change it.
     */
    public boolean dismissed;
    public Context context;
    public Dialog dialog;

    public ImageView loadingIcon;
    public ImageView closeIcon;
    public TextView messageView;

    public WaitDialogHolder(Context context) {
        this.dismissed = false;
        this.context = context;
    }

    public final void dismiss() {
        if (dialog != null) {
            // A dialog that exists but is not showing keeps its reference. Only a showing one is
            // dismissed and cleared, after which further calls do nothing.
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
