/*
 * Shows a paged notice list with pull-to-refresh and load-more, and opens a notice's detail screen
 * when one is tapped. A refresh clears the page cursor and sends the first-page request with task
 * id 902. Load-more sends the same request with task id 903 and the cursor the server returned.
 * Both answers come back through onBusinessResultAtMainThread. The pageFlag field is the only
 * state shared between refresh, load-more and the result handler, and an empty value means there
 * is no next page.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.OnlineTicket.api.TicketApi;
import cn.com.zenvinia.mlsz.module.OnlineTicket.request.NoticeListRequest;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$NoticeListAns;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.List;

public class NewestNoticeActivity extends AppBaseActivity implements ListPullCheck,
    NoticeItemListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private HPullToRefreshListView listView;

    private NoticeListAdapter adapter;

    private final TicketApi manager = TicketApi.getInstance();

    /**
     * Page cursor from the last accepted answer. It is sent with each load-more request, and an
     * empty value makes isListReady stop paging.
     */
    private String pageFlag = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newest_notice);
        setTitle("最新公告");
        setBackButtonShow(new NewestNoticeBackClickListener(this));
        listView = (HPullToRefreshListView) findViewById(R.id.id_activity_newest_notice_listView);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        adapter = new NoticeListAdapter(this);
        // Item taps reach onItemClick through this listener.
        adapter.noticeListener = this;
        listView.getRefreshableView().setAdapter(adapter);
        // Puts the list into its refreshing state when the screen opens. The first page itself is
        // requested in onRefresh.
        listView.setRefreshing(true);
        setNoDataEmptyView(listView);
    }

    /**
     * Passes the id under "newestNoticeId", the key NewestNoticeDetailActivity reads.
     */
    @Override public final void onItemClick(String id) {
        Intent intent = new Intent(this, NewestNoticeDetailActivity.class);
        intent.putExtra("newestNoticeId", id);
        startActivity(intent);
    }

    /**
     * Only a valid response with a retryCount of zero is used. Any other response still ends the
     * refresh or load-more spinner.
     */
    @Override protected void onBusinessResultAtMainThread(ResponseResult response) {
        super.onBusinessResultAtMainThread(response);
        if (response == null) {
            return;
        }
        switch (response.code) {
            // 902 is the taskId set on the first-page request in onRefresh. The list and the cursor are
            // replaced only when the page has items, so an empty first page leaves pageFlag empty
            // and stops load-more.
            case 902:
                if (response.isValid() && response.retryCount == 0) {
                    final CloudOnlineTicket$NoticeListAns result = (CloudOnlineTicket$NoticeListAns) response.tag;
                    if (result != null && result.getList() != null
                        && (result.getList() instanceof List)) {
                        if (result.getList().size() > 0) {
                            adapter.setItems(result.getList());
                            pageFlag = result.getPage_flag();
                        }
                    }
                }
                // Leaves load-more enabled even after an empty first page. The next load-more call
                // then sees the empty pageFlag in isListReady and stops paging.
                listView.setRefreshCompleteWithWait(true, true);
                break;
            // The cursor is replaced even when the page is empty, so a blank page_flag ends paging
            // on the next pull.
            case 903:
                boolean hasNext = false;
                if (response.isValid() && response.retryCount == 0) {
                    final CloudOnlineTicket$NoticeListAns result = (CloudOnlineTicket$NoticeListAns) response.tag;
                    if (result != null && result.getList() != null
                        && (result.getList() instanceof List)) {
                        adapter.addItems(result.getList());
                        pageFlag = result.getPage_flag();
                        // Another page is assumed only when this page reached the requested size
                        // of 10. For example, 10 items keep load-more on and 7 items turn it off.
                        hasNext = result.getList().size() >= Integer.parseInt("10");
                    }
                } else {
                    showNotifyMessage("网络请求失败，请重试...");
                    // A failed page keeps load-more enabled so the user can pull again.
                    hasNext = true;
                }
                listView.setRefreshCompleteWithWait(true, hasNext);
                break;
            default:
                break;
        }
    }

    /**
     * Load-more check. With no network it ends the spinner, keeps load-more on and returns false.
     * With an empty cursor it ends paging without sending a request.
     */
    @Override public final boolean isListReady(HPullToRefreshListView view) {
        if (NetworkUtil.isNetworkConnected(AppApplication.instance)) {
            if (TextUtils.isEmpty(pageFlag)) { // 这是没数据的情况
                listView.setRefreshCompleteWithWait(true, false);
                return true;
            } else {
                final NoticeListRequest request = new NoticeListRequest(pageFlag, "10");
                request.dbTaskId = 903;
                request.callback = new WeakReference<>(this);
                request.url = ServerConfig.apiBaseUrl + "ComTkParks/getNoticeList";
                manager.sendPostRequest(request);
                return true;
            }
        } else {
            listView.setRefreshCompleteWithWait(true, true);
            return false;
        }
    }

    @Override public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkUtil.isNetworkConnected(AppApplication.instance)) {
            // Clears the cursor so the request asks for the first page. The cursor is set again
            // only if that page has items.
            pageFlag = "";
            final NoticeListRequest request = new NoticeListRequest(pageFlag, "10");
            request.dbTaskId = 902;
            request.callback = new WeakReference<>(this);
            request.url = ServerConfig.apiBaseUrl + "ComTkParks/getNoticeList";
            manager.sendPostRequest(request);
        } else {
            showNotifyMessage("请您检查手机是否联网！");
            listView.setRefreshCompleteWithWait(true, true);
        }
    }

    @Override public final void onRefreshComplete() {

    }
}
