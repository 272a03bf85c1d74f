/*
 * Callback pair that ConfirmDialog calls when its confirm or cancel button is clicked.
 */
package cn.com.zenvinia.library.widgets.dialog;

public interface ConfirmListener
{
    public void onConfirm();
    public void onCancel();
}
