/*
 * Callback for a list selection that reports a numeric kind of item and its id.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

public interface ItemSelectListener {

    void onItemSelected(int key, String id);
}
