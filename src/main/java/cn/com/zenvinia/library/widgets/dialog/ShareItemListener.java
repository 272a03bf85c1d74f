/*
 * Callback that ShareDialog uses to report which ShareItem was clicked, just before the dialog
 * closes.
 */
package cn.com.zenvinia.library.widgets.dialog;

public interface ShareItemListener
{
    public void onShareItemSelected(ShareItem item);
}
