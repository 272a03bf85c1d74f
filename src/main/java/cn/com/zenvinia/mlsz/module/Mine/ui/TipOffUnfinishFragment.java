/*
 * Lists the user's tip-offs requested with type 0 in a pull-to-refresh list, with an empty view
 * whose action starts publishing. Pull-down sends requestComplaintList, and the handler takes code
 * 307 as that answer and replaces the adapter's items. Pull-up sends requestComplaintListByFilter
 * with pageFlag, and code 308 is taken as that answer and appended. The response code alone
 * separates the two cases, so pageFlag, taken from the last loaded item, is the only paging state
 * kept. A HackRefFour event on EventBus starts a new refresh.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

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
import cn.com.zenvinia.mlsz.event.HackRefFour;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.protocol.CloudMine$TipOffInfo;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：我的爆料列表 Fragment，请求 type 为 0
 */
public class TipOffUnfinishFragment extends BaseFragment implements ListPullCheck,
		PullToRefreshBase.OnRefreshListener<ListView> {
	protected static final String TAG = TipOffUnfinishFragment.class.getSimpleName();

	private HPullToRefreshListView listView;
	private TipOffAdapter2 adapter;
	private MineRequestManager dataManager = MineRequestManager.getInstance();
	/**
	 * 分页标识，取自已加载列表的最后一条
	 */
	private String pageFlag;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered in onCreate and unregistered in onDestroy, so the subscription outlives any
		// single view of this fragment.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mytipoff_finish, container, false);
		listView = (HPullToRefreshListView) view.findViewById(R.id.listView_finish);
		listView.setOnRefreshListener(this);
		listView.setOnLoadMoreListener(this);
		listView.setHasMoreInitially(true);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		adapter = new TipOffAdapter2(getActivity());
		adapter.listener = new TipOffUnfinishItemListener(this);
		ListView listView1 = listView.getRefreshableView();
		listView1.setAdapter(adapter);
		showEmptyViewWithAction(listView, "暂无爆料", "去爆料", new UnfinishPublishClickListener(this));
		// The refresh started here is what loads the first page, since isListReady requests
		// nothing while pageFlag is empty.
		listView.setRefreshing(true);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected final void onBusinessResultMainThread(ResponseResult msg) {
		super.onBusinessResultMainThread(msg);

		if (msg != null) {
			switch (msg.code) {
				// 刷新结果：替换列表
				case 307:
					if (msg.isValid() && msg.retryCount == 0) {
						List<CloudMine$TipOffInfo> list = (List<CloudMine$TipOffInfo>) msg.tag;
						// A null or empty page clears pageFlag, and the adapter still
						// receives the list.
						pageFlag = null;
						if (list != null) {
							int size = list.size();
							if (size > 0) {
								CloudMine$TipOffInfo info = list.get(size - 1);
								pageFlag = info.getPage_flag();
							}
						}
						adapter.setItems(list);
					} else {
						showToast(msg.message);
					}

					listView.setRefreshCompleteWithWait(true, true);
					break;
				// 加载更多结果：追加到列表
				case 308:
					boolean loadmore = true;
					if (msg.isValid() && msg.retryCount == 0) {
						Object obj = msg.tag;
						// A tag that is missing or not a List counts the same as an empty page:
						// nothing is appended and load-more is turned off.
						if (obj != null && obj instanceof List) {
							List<CloudMine$TipOffInfo> list = (List<CloudMine$TipOffInfo>) obj;
							if (list.size() > 0) {
								CloudMine$TipOffInfo info = list.get(list.size() - 1);
								// For example, an appended page whose last item has page flag P
								// makes the next pull-up send P.
								pageFlag = info.getPage_flag();
								adapter.addItems(list);
								loadmore = true;
							} else {
								loadmore = false;
							}

						} else {
							loadmore = false;
						}
					} else {
						// On failure, load-more stays on and only msg.message is shown; pageFlag
						// is untouched, so the next pull-up repeats the same request.
						loadmore = true;
						showToast(msg.message);
					}

					listView.setRefreshCompleteWithWait(true, loadmore);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 加载更多
	 */
	@Override
	public final boolean isListReady(HPullToRefreshListView lv) {
		boolean canLoadMore = true;
		if (NetworkUtil.isNetworkConnected(AppApplication.instance)) {
			// The flag is empty when the last refresh returned no items, or a last item without a
			// flag, so the pull is closed with no more pages and no request goes out.
			if (TextUtils.isEmpty(pageFlag)) {
				listView.setRefreshCompleteWithWait(true, false);
			} else {
				dataManager.requestComplaintListByFilter(0, pageFlag, this);
			}

		} else {
			canLoadMore = false;
			listView.setRefreshCompleteWithWait(true, !canLoadMore);
		}

		return canLoadMore;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtil.isNetworkConnected(AppApplication.instance)) {
			dataManager.requestComplaintList(0, this);
		} else {
			showToast("网络未连接，请稍候重试！");
			listView.setRefreshCompleteWithWait(true, true);
		}
	}

	@Override
	public final void onRefreshComplete() {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(HackRefFour hf) {
		if (hf != null) {
			// Any non-null event restarts the refresh, so the list is reloaded from its first
			// page.
			listView.setRefreshing(true);
		}
	}
}
