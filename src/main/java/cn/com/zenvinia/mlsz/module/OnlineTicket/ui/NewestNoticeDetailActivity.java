/*
 * Loads one notice by the id in its launch intent and shows the notice's HTML content. A wait
 * dialog covers the request with task id 910. A missing id, a failed response or a null answer
 * each show an error and close the screen.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.TextView.HtmlTextView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.OnlineTicket.api.TicketApi;
import cn.com.zenvinia.mlsz.module.OnlineTicket.request.NoticeDetailRequest;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TkNoticeDetailAns;

import java.lang.ref.WeakReference;

/**
 * Description:最新公告详情
 */
public class NewestNoticeDetailActivity extends AppBaseActivity {

    private HtmlTextView contentView;

    private final TicketApi manager = TicketApi.getInstance();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newest_notice_detail);
        setTitle("公告详情");
        setBackButtonShow(new NoticeDetailBackClickListener(this));
        contentView = (HtmlTextView) findViewById(R.id.id_activity_newest_notice_detail_htv);
        // Same key that NewestNoticeActivity puts the id under.
        final String newsId = getIntent().getStringExtra("newestNoticeId");
        if (TextUtils.isEmpty(newsId)) {
            showNotifyMessage("数据请求失败，请重试！");
            // No request is sent and no wait dialog is shown in this case.
            finish();
        } else {
            showWaitDialog("数据加载中");
            final NoticeDetailRequest request = new NoticeDetailRequest(newsId);
            request.dbTaskId = 910;
            request.callback = new WeakReference<>(this);
            request.url = ServerConfig.apiBaseUrl + "ComTkParks/noticeDetail";
            manager.sendPostRequest(request);
        }
    }

    @Override protected void onBusinessResultAtMainThread(ResponseResult response) {
        super.onBusinessResultAtMainThread(response);
        if (response == null) {
            return;
        }
        switch (response.code) {
            case 910:
                // Hides the dialog before any outcome is handled, so it is closed whether the load
                // succeeds or fails.
                hideWaitDialog();
                if (response.isValid() && response.retryCount == 0) {
                    final CloudOnlineTicket$TkNoticeDetailAns result = (CloudOnlineTicket$TkNoticeDetailAns) response.tag;
                    if (result != null) {
                        // An answer with empty content leaves the view blank and keeps the screen
                        // open.
                        if (!TextUtils.isEmpty(result.getContent())) {
                            contentView.setHtmlText(result.getContent());
                        }
                    } else {
                        showNotifyMessage("数据请求失败，请重试！");
                        finish();
                    }
                } else {
                    showNotifyMessage("数据请求失败，请重试！");
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
