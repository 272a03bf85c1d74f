/*
 * Lets the back key close a WaitingDialog, then forwards the back press to the owning activity,
 * but only when the activity is not finishing and isOnSaving returns false.
 */
package cn.com.zenvinia.library.widgets.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.com.zenvinia.library.base.AppBaseActivity;

final class WaitingKeyListener implements DialogInterface.OnKeyListener
{
    final AppBaseActivity activity;
    
    WaitingKeyListener(final AppBaseActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            dialog.dismiss();
            if (this.activity != null && !this.activity.isFinishing() && !this.activity.isOnSaving())
            {
                this.activity.onBackPressed();
            }
        }
        // Returning false leaves the key to the dialog's default handling, which does not cancel
        // it here because create made the dialog non-cancelable.
        return false;
    }
}
