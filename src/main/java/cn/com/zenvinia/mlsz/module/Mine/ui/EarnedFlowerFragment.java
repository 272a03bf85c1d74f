/*
 * Shows the flower records fetched with type "0" in a pull-to-refresh list, ten per request. A
 * pull-down reaches onRefresh, which sets isFirstPage and asks for the first page with an empty
 * page flag. A pull-up reaches isListReady, which clears isFirstPage and asks for the page after
 * pageFlag. Both answers arrive in onBusinessResultMainThread as code 311, where isFirstPage
 * decides between replacing and appending the adapter's items, and the last record's page flag is
 * kept for the next pull-up.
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
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.protocol.CloudMine$MyFlowerDataAns;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.util.List;

/**
 * Describe：记录列表 fragment，请求 type 为 "0"
 */
public class EarnedFlowerFragment extends BaseFragment implements ListPullCheck,
		PullToRefreshBase.OnRefreshListener<ListView> {
	protected static final String TAG = EarnedFlowerFragment.class.getSimpleName();

	private HPullToRefreshListView listView;
	private FlowerRecordAdapter adapter;
	private MineRequestManager dataManager = MineRequestManager.getInstance();
	/**
	 * 分页标识
	 */
	private String pageFlag;
	/**
	 * 是否第一页
	 */
	private boolean isFirstPage = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_flower_record, container, false);
		listView = (HPullToRefreshListView) view.findViewById(R.id.id_fragment_flower_record_list_view);
		listView.setOnRefreshListener(this);
		listView.setOnLoadMoreListener(this);
		listView.setHasMoreInitially(true);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		adapter = new FlowerRecordAdapter(getActivity());
		adapter.listener = new FlowerRecordNavigator(this);
		ListView listView1 = listView.getRefreshableView();
		listView1.setAdapter(adapter);
		showEmptyView(listView);
		// Requests are sent only from onRefresh and isListReady, and isListReady needs a page flag
		// that only a loaded page supplies, so the first page comes from the refresh started here.
		listView.setRefreshing(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected final void onBusinessResultMainThread(ResponseResult msg) {
		super.onBusinessResultMainThread(msg);

		if (msg != null) {
			boolean canLoadMore = false;
			switch (msg.code) {
				// 刷新或加载更多的结果
				case 311:
					// A result is applied only when it is valid and its retryCount is zero;
					// otherwise msg.message is shown and canLoadMore stays false, so the pull ends
					// with no further pages.
					if (msg.isValid() && msg.retryCount == 0) {
						List<CloudMine$MyFlowerDataAns> list = (List<CloudMine$MyFlowerDataAns>) msg.tag;
						if (list != null && list.size() > 0) {
							// The next page is keyed by the last record: if a page of ten ends
							// with a record whose page flag is P, the next pull-up sends P. Any
							// non-empty page leaves load-more on, however many records it held.
							pageFlag = list.get(list.size() - 1).getPage_flag();
							canLoadMore = true;
							if (isFirstPage) {
								adapter.setItems(list);
							} else {
								adapter.addItems(list);
							}
						}
					} else {
						showToast(msg.message);
					}

					listView.setRefreshCompleteWithWait(true, canLoadMore);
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
			// An empty flag means no page has supplied one yet, so instead of sending a request
			// the pull is closed with no further pages.
			if (!TextUtils.isEmpty(pageFlag)) {
				isFirstPage = false;
				dataManager.requestScoreRecord("0", pageFlag, "10", this);
			} else {
				canLoadMore = false;
				listView.setRefreshCompleteWithWait(true, canLoadMore);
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
			// Set before the request because the shared 311 handler has no other way to tell a
			// refresh answer from a load-more answer.
			isFirstPage = true;
			dataManager.requestScoreRecord("0", "", "10", this);
		} else {
			showToast("网络未连接，请稍候重试！");
			listView.setRefreshCompleteWithWait(true, true);
		}
	}

	@Override
	public final void onRefreshComplete() {

	}
}
