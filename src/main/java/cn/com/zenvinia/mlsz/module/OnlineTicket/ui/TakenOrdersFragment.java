/*
 * Shows a pull-to-refresh list of the user's orders; it works like RefundOrdersFragment but passes
 * the value 6 to TicketApi, with "10" as the page size. onRefresh clears pageFlag and requests the
 * first page, and load-more goes through isListReady with the saved pageFlag. Replies come back in
 * onBusinessResultMainThread as code 904 (first page) or 905 (next page), and each path ends the
 * list's refresh state.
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

/**
 * 
 * 个人订单列表界面
 *
 */
public final class TakenOrdersFragment extends BaseFragment 
implements ListPullCheck, OrderActionListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private final TicketApi orderService = TicketApi.getInstance();
	//滚动视图
	private HPullToRefreshListView listView;
	//订单列表适配器
	private OrderListAdapter adapter;
	//重载:创建时调用
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	//重载:创建界面
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_orders_tab, container, false);
		listView = (HPullToRefreshListView)view.findViewById(R.id.id_fragment_my_orders_tab_lv);
		adapter = new OrderListAdapter(getActivity());
		// Row buttons in the adapter report back through onAction below.
		adapter.actionListener = this;
		listView.setOnRefreshListener(this);
		// Registering the fragment here makes isListReady the check that runs when more rows are
		// wanted.
		listView.setOnLoadMoreListener(this);
		listView.setHasMoreInitially(true);
		listView.getRefreshableView().setAdapter(adapter);
		showEmptyView(listView);
		listView.setRefreshing(true);
		return view;
	}
	//重载:主线程业务结果处理
	@Override
	protected void onBusinessResultMainThread(ResponseResult result) {
		super.onBusinessResultMainThread(result);
		// A null result returns at once without ending the refresh state.
		if (result == null) {
			return;
		}
		switch (result.code) {
		//个人的订单列表
		case 904:
			//手机客户端重刷个人订单列表:获取个人第一页订单列表
			if (result.isValid() && result.retryCount == 0) {
				CloudOnlineTicket$PersonalOrderListAns  personalOrderListAns = (CloudOnlineTicket$PersonalOrderListAns) result.tag;
				// A valid reply with no body still ends the refresh, with load-more left on.
				if(personalOrderListAns == null){
					listView.setRefreshCompleteWithWait(true, true);
					break;
				}
				if (null != personalOrderListAns.getList() && personalOrderListAns.getList() instanceof List) {
					// An empty first page keeps the rows and pageFlag as they were; after
					// onRefresh that means pageFlag stays empty and load-more stops at the next
					// check.
					if(personalOrderListAns.getList().size() > 0){
						adapter.setItems(personalOrderListAns.getList());
						pageFlag = personalOrderListAns.getPage_flag();
					}
				}
			}
			// Every 904 reply other than the null-body case ends here, valid or not, with more
			// loading allowed.
			listView.setRefreshCompleteWithWait(true, true);
			break;
		case 905:
			//手机客户端刷新个人订单列表:获取个人下一页订单列表
			boolean hasMore = false;
			if (result.isValid() && result.retryCount == 0) {
				CloudOnlineTicket$PersonalOrderListAns  personalOrderListAns = (CloudOnlineTicket$PersonalOrderListAns) result.tag;
				// A valid reply with no body or list leaves hasMore false, so load-more ends.
				if (personalOrderListAns != null && null != personalOrderListAns.getList() && personalOrderListAns.getList() instanceof List) {
					adapter.addItems(personalOrderListAns.getList());
					pageFlag = personalOrderListAns.getPage_flag();
					// 10 or more rows mean another page may exist; for example, 4 rows give false
					// and stop further loading.
					hasMore = personalOrderListAns.getList().size() >= Integer.parseInt("10");
				}
			} else {
				// Invalid or retried replies (nonzero retryCount) keep load-more on so it can be
				// tried again.
				showToast("网络请求失败，请重试...");
				hasMore = true;
			}
			listView.setRefreshCompleteWithWait(true, hasMore);
			break;
		}
	}
	/**
	 * Empty means no next page is known; it is taken from each reply and cleared by onRefresh.
	 */
	private String pageFlag = "";// 检查标记,加载列表时使用的标记
	@Override
	public boolean isListReady(HPullToRefreshListView pullLayout) {
		boolean isReady = true;
		if(NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
			// Network present but no pageFlag: no request is made, load-more is turned off, and
			// true is still returned.
			if(TextUtils.isEmpty(pageFlag)) {
				//需要停止手动刷新状态，并且不再加载更多。
				listView.setRefreshCompleteWithWait(true, false);
			} else {
				//获取个人订单分页列表
				orderService.getPersonalOrderListMore(6,pageFlag, "10",TakenOrdersFragment.this);
			}
		} else {
			// Without a network, returns false and keeps load-more available.
			isReady = false;
			listView.setRefreshCompleteWithWait(true, true);
		}
		return isReady;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> listView) {
		if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
			// Clearing pageFlag makes this request start at the first page.
			pageFlag = "";
			orderService.getPersonalOrderList(6, pageFlag, "10", this);
		} else {
			showToast("请您检查手机是否联网！");
			// Uses the field via this, because the parameter named listView hides it.
			this.listView.setRefreshCompleteWithWait(true, true);
		}
	}

	@Override
	public void onRefreshComplete() {
	}
	@Override
	public void onAction(String action) {
		// Other action strings are ignored; a null action would fail on equals.
		if(action.equals("BTN_CANCEL")){
			
		}else if(action.equals("BTN_PAY")){
			showToast("pay....");
		}
	}
}
