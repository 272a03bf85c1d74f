/*
 * Shows a pull-to-refresh list of tip-offs the user follows, loading them through
 * MineRequestManager. Paging uses a flag taken from the last item of each page. A pull or an
 * event-bus notice asks for the first page, and reaching the end calls isListReady, which asks for
 * the next page with the stored flag. Responses arrive in onBusinessResultMainThread, where code
 * 309 replaces the list and 310 appends to it. The fragment stays registered on the default
 * EventBus from onCreate until onDestroy.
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

public final class MyAttentionFinishFragment extends BaseFragment
		implements ListPullCheck,
		PullToRefreshBase.OnRefreshListener<ListView> {
	/**
	 * Shared manager that sends both first-page and next-page requests and reports back to this
	 * fragment.
	 */
	private MineRequestManager dataManager = MineRequestManager.getInstance();
	private HPullToRefreshListView listView;
	private TipOffAdapter adapter;
	/**
	 * Paging cursor holding the page_flag of the last item received; while it is empty no next
	 * page is asked for.
	 */
	private String pageFlag;
	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration is paired with the unregister in onDestroy, so the bus holds no reference
		// past the fragment's life.
		EventBus.getDefault().register(this);
	}
	
	@Override public final void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_myattention_finish, container, false);
		listView = (HPullToRefreshListView) view.findViewById(R.id.listView_attention_finish);
		listView.setOnRefreshListener(this);
		// The fragment is its own load-more handler through ListPullCheck.isListReady.
		listView.setOnLoadMoreListener(this);
		listView.setHasMoreInitially(true);
		// Row taps go through AttentionTipOffClickListener to the detail screen.
		adapter = new TipOffAdapter(getActivity());
		adapter.itemListener = new AttentionTipOffClickListener(this);
		listView.getRefreshableView().setAdapter(adapter);
		return view;
	}
	
	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		showEmptyView(listView);
		// Shows the list as refreshing right away on entry.
		listView.setRefreshing(true);
	}
	
	@Override protected final void onBusinessResultMainThread(ResponseResult result) {super.onBusinessResultMainThread(result);
		if (result != null) {
	        switch (result.code) {
			// first page
			case 309:
			    // A result with a non-zero retryCount is treated like a failure and only shows its
			    // message.
			    if (result.isValid() && result.retryCount == 0) {
			        List<CloudMine$TipOffInfo> tipOffResult = (List<CloudMine$TipOffInfo>) result.tag;
			        // An empty or null page leaves pageFlag empty.
			        pageFlag = null;
			        if (tipOffResult != null) {
			            int size = tipOffResult.size();
				     	if (size > 0) {
			                // For example, a page of 10 items takes the flag of the item at index
			                // 9, which the next-page request sends back.
			                pageFlag = tipOffResult.get(size - 1).getPage_flag();
			            }
			        }
			        // setItems replaces the whole list, and it also runs for a null or empty page.
			        adapter.setItems(tipOffResult);
			    } else {
			        showToast(result.message);
			    }
			    // After a first-page answer load-more always stays on; an empty flag ends paging
			    // at the next isListReady call.
			    listView.setRefreshCompleteWithWait(true, true);
				break;
			// next page
			case 310:
			    // Starts true, so a failed or retried request leaves paging on for another try.
			    boolean hasMoreData = true;
			    if (result.isValid() && result.retryCount == 0) {
			        Object tag = result.tag;
			        if (tag != null && tag instanceof List<?>) {
			            List<CloudMine$TipOffInfo> tipOffResult = (List<CloudMine$TipOffInfo>) tag;
			            if (tipOffResult.size() > 0) {
			                int size = tipOffResult.size();
			                if (size > 0) {
			                    pageFlag = tipOffResult.get(size - 1).getPage_flag();
			                }
			                adapter.addItems(tipOffResult);
			            } else {
			                // An empty page ends paging and leaves both pageFlag and the list
			                // unchanged.
			                hasMoreData = false;
			            }
			        } else {
			            // A tag that is null or not a List is read as no more data.
			            hasMoreData = false;
			        }
			    } else {
			        showToast(result.message);
			    }
			    listView.setRefreshCompleteWithWait(true, hasMoreData);
				break;
			}
		}
	}

	@Override public final boolean isListReady(HPullToRefreshListView listView) {
		if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
			// With no flag there is nothing to ask for, so the list finishes with load-more off.
			if (TextUtils.isEmpty(pageFlag)) {
				this.listView.setRefreshCompleteWithWait(true, false);
			} else {
				dataManager.requestAttentionListByFilter(0, pageFlag, this);
			}
			// Returns true while online, whether or not a request was sent.
			return true;
		} else {
			// Offline, load-more stays on, so scrolling again retries once the network is back.
			this.listView.setRefreshCompleteWithWait(true, true);
		}
		return false;
	}
	@Override public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
	          // A pull always asks for the first page, and its answer resets pageFlag.
	          dataManager.requestAttentionList(0, this);
        } else {
            showToast("网络未连接，请稍候重试！");
            listView.setRefreshCompleteWithWait(true, true);
        }
	}
	@Override public final void onRefreshComplete() {}
	/**
	 * Any HackRefFour event posted to the bus restarts the refresh on the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(HackRefFour event) {
	    if(event != null) {
		listView.setRefreshing(true);
	    }
    }
}
