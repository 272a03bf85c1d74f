/*
 * Closes the given ShareDialog when its cancel text is clicked, without calling the
 * ShareItemListener.
 */
package cn.com.zenvinia.library.widgets.dialog;

import android.view.View;

// 取消分享
final class ShareCancelListener implements View.OnClickListener
{
    final ShareDialog dialog;
    
    ShareCancelListener(final ShareDialog dialog)
    {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v)
    {
        this.dialog.dismiss();
    }
}
