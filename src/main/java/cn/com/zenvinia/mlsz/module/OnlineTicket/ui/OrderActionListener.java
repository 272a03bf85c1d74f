/*
 * Callback receiving order row button actions, as the strings "BTN_PAY" or "BTN_CANCEL".
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

public interface OrderActionListener {

    void onAction(String action);
}
