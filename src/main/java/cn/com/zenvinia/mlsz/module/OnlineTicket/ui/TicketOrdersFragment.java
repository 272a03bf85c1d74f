/*
 * Same list, paging and refresh flow as PendingOrdersFragment, but every TicketApi list call
 * passes 3 as its first argument. Refresh results (code 904) replace the rows, and load-more
 * results (code 905) append them. pageFlag links each response to the next load-more request. Of
 * the row actions, only "BTN_PAY" produces feedback.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.OnlineTicket.api.TicketApi;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$PersonalOrderListAns;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.util.List;

public final class TicketOrdersFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ListView>, ListPullCheck, OrderActionListener {

    private final TicketApi ticketApi = TicketApi.getInstance();

    private OrderListAdapter orderAdapter;
    private HPullToRefreshListView listView;
    /**
     * Cursor for the next page; onRefresh empties it, and responses refill it.
     */
    private String pageFlag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_my_orders_tab, container, false);
        listView = (HPullToRefreshListView) rootView.findViewById(R.id.id_fragment_my_orders_tab_lv);
        orderAdapter = new OrderListAdapter(getActivity());
        orderAdapter.actionListener = this;
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        listView.setHasMoreInitially(true);
        listView.getRefreshableView().setAdapter(orderAdapter);
        showEmptyView(listView);
        // Triggered only after the adapter and listeners are in place, so an initial refresh finds
        // both ready.
        listView.setRefreshing(true);
        return rootView;
    }

    @Override
    protected void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);
        // Set only by the 905 branch; a 904 result always completes with more allowed.
        boolean mNextPageIsValid = false;
        if (result != null) {
            switch (result.code) {
                case 904: {
                    // Rows are replaced only for a valid, non-retried, non-empty list; otherwise
                    // the current rows and pageFlag stay as they were.
                    if (result.isValid() && (result.retryCount == 0)) {
                        CloudOnlineTicket$PersonalOrderListAns response = (CloudOnlineTicket$PersonalOrderListAns) result.tag;
                        if (response != null) {
                            if (response.getList() != null && response.getList() instanceof List) {
                                if (response.getList().size() > 0) {
                                    orderAdapter.setItems(response.getList());
                                    pageFlag = response.getPage_flag();
                                }
                            }
                        }
                    }
                    // Runs after every 904 result so the pull indicator stops even when nothing
                    // was loaded.
                    listView.setRefreshCompleteWithWait(true, true);
                    break;
                }
                case 905: {
                    // Appends the page and adopts its cursor; a page shorter than the requested 10
                    // rows disables further load-more.
                    if (result.isValid() && (result.retryCount == 0)) {
                        CloudOnlineTicket$PersonalOrderListAns response = (CloudOnlineTicket$PersonalOrderListAns) result.tag;
                        if (response != null) {
                            if (response.getList() != null && response.getList() instanceof List) {
                                orderAdapter.addItems(response.getList());
                                pageFlag = response.getPage_flag();
                                // Tied to the "10" sent in each request; both values must change
                                // together or paging stops early or runs on.
                                int size = Integer.parseInt("10");
                                mNextPageIsValid = (response.getList().size() >= size) ? true : false;
                            }
                        }
                    } else {
                        // A failed or retried page keeps load-more enabled and shows a retry
                        // message, so pulling again repeats the same cursor.
                        mNextPageIsValid = true;
                        showToast("网络请求失败，请重试...");
                    }
                    listView.setRefreshCompleteWithWait(true, mNextPageIsValid);
                    break;
                }
            }
        }
    }

    @Override
    public boolean isListReady(final HPullToRefreshListView refreshView) {
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            if (TextUtils.isEmpty(pageFlag)) {
                listView.setRefreshCompleteWithWait(true, false);
            } else {
                ticketApi.getPersonalOrderListMore(
                        3, pageFlag, "10", TicketOrdersFragment.this);
            }
            return true;
        } else {
            // Offline, load-more completes but stays enabled, so a later pull can try again.
            listView.setRefreshCompleteWithWait(true, true);
        }
        return false;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            // Emptied first so the request fetches from the first page and the cursor from an
            // earlier page cannot be reused.
            pageFlag = "";
            ticketApi.getPersonalOrderList(
                    3, pageFlag, "10", TicketOrdersFragment.this);
        } else {
            // Offline refresh shows a message asking the user to check the connection, and keeps
            // load-more enabled.
            showToast("请您检查手机是否联网！");
            listView.setRefreshCompleteWithWait(true, true);
        }
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void onAction(String type) {
        // type must be non-null. "BTN_CANCEL" matches this branch but produces no effect here.
        if (type.equals("BTN_CANCEL")) {
        }
        if (type.equals("BTN_PAY")) {
            showToast("pay....");
        }
    }
}
