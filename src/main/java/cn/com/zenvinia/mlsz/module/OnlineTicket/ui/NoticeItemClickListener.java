/*
 * Ties one notice row to its notice: a click passes that notice's id to the adapter's
 * noticeListener. The listener is read at click time, so it must be assigned before rows are
 * clicked.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TkNoticeDetailAns;

final class NoticeItemClickListener implements View.OnClickListener {

    final NoticeListAdapter adapter;
    final CloudOnlineTicket$TkNoticeDetailAns notice;

    NoticeItemClickListener(NoticeListAdapter adapter, CloudOnlineTicket$TkNoticeDetailAns notice) {
        this.adapter = adapter;
        this.notice = notice;
    }

    @Override
    public final void onClick(View v) {
        adapter.noticeListener.onItemClick(notice.getId());
    }
}
