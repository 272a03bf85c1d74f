/*
 * Handles a click on a share cell: it reports the cell's item to the dialog's ShareItemListener,
 * then dismisses the dialog.
 */
package cn.com.zenvinia.library.widgets.dialog;

import android.view.View;

final class ShareItemClickListener implements View.OnClickListener
{
    final ShareItem   item;
    final ShareAdapter adapter;
    
    ShareItemClickListener(final ShareAdapter adapter, final ShareItem item)
    {
        this.adapter = adapter;
        this.item    = item;
    }
    
    @Override
    public void onClick(View v)
    {
        // The listener runs before dismiss, so an exception thrown there leaves the dialog open.
        this.adapter.dialog.listener.onShareItemSelected(item);
        this.adapter.dialog.dismiss();
    }
}
