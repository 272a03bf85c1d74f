/*
 * Callback that NoticeListAdapter rows invoke with the clicked notice's id.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

public interface NoticeItemListener {

    void onItemClick(String id);
}
