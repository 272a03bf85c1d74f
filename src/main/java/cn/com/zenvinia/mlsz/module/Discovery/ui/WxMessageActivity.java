/*
 * Shows a pull-to-refresh list of messages that is first filled from a local request and then
 * reloaded from the server, with more pages fetched on demand. onCreate sends a request with task
 * id 824 through sendDbRequest; its result seeds the adapter and then triggers getMessageList with
 * an empty page flag. A pull-down in onRefresh clears pageFlag and reloads, while isListReady
 * posts a request with id 823 that carries the stored pageFlag. Every answer returns through
 * onBusinessResultAtMainThread, which updates pageFlag and the adapter and ends the refresh state.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Discovery.request.DiscoveryApi;
import cn.com.zenvinia.mlsz.module.Discovery.request2.MessageListRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DiscoverWxMessage;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$WxMessageMoreAns;
import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.List;

public class WxMessageActivity extends AppBaseActivity implements ListPullCheck, PullToRefreshBase.OnRefreshListener<ListView> {

    private DiscoveryApi messageManager = DiscoveryApi.getInstance();
    private HPullToRefreshListView refreshListView;
    private WxMessageAdapter adapter;
    /**
     * Cursor taken from each answer and sent back to fetch the following page; while it is empty,
     * no next-page request is posted.
     */
    private String pageFlag;

    public WxMessageActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_message);

        setTitle("最新资讯");
        setBackButtonShow(new WxMessageBackListener(this));

        refreshListView =  (HPullToRefreshListView)findViewById(R.id.id_fragment_discover_wx_message_more_listview);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnLoadMoreListener(this);
        refreshListView.setHasMoreInitially(true);
        adapter = new WxMessageAdapter(this);
        adapter.itemClickListener = new WxMessageItemClickListener(this);
        refreshListView.getRefreshableView().setAdapter(adapter);
        // The refresh indicator shows at once and stays until one of the result cases calls
        // setRefreshCompleteWithWait.
        refreshListView.setRefreshing(true);
        setNoDataEmptyView(refreshListView);

        TaskRequest request = new TaskRequest();
        request.dbTaskId = 824;
        // The callback is held through a WeakReference, so a pending request does not keep a
        // finished activity reachable.
        request.callback = new WeakReference<>(this);
        messageManager.sendDbRequest(request);

    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result == null) {
            return;
        }

        switch (result.code) {
            // next page
            case 823: {
                boolean ret = false;
                if (result.isValid()) {
                    if (result.retryCount == 0) {
                        // result.tag must be a WxMessageMoreAns here; a tag of any other type
                        // makes this cast throw ClassCastException.
                        CloudDiscover$WxMessageMoreAns ans = (CloudDiscover$WxMessageMoreAns) result.tag;
                        List<CloudDiscover$DiscoverWxMessage> msglist = ans.getList();
                        // An empty or null page leaves pageFlag and the adapter unchanged and
                        // keeps ret false, which becomes the second flag passed below.
                        if (msglist != null && msglist.size() > 0) {
                            pageFlag = ans.getPage_flag();
                            adapter.addItems(msglist);
                            ret = true;
                        }
                    } else {
                        showNotifyMessage(result.message);
                    }
                }
                refreshListView.setRefreshCompleteWithWait(true, ret);
                break;
            }

            // local list, followed by a reload of the first page
            case 824: {
                if (result.isValid()) {
                    if (result.retryCount == 0) {
                        CloudDiscover$WxMessageMoreAns ans = (CloudDiscover$WxMessageMoreAns) result.tag;
                        List<CloudDiscover$DiscoverWxMessage> list = ans.getList();
                        if (list != null) {
                            pageFlag = ans.getPage_flag();
                            adapter.setItems(list);
                        }
                    }
                }
                // The reload runs whatever the local result held, even when it was invalid or
                // carried no list, so the first page is requested whenever 824 comes back.
                messageManager.getMessageList("", this);
                break;
            }

            case 822: {
                // Unlike 823, an invalid result or a non-zero retryCount shows result.message, and
                // a valid list replaces the items instead of appending them.
                if (result.isValid() && result.retryCount == 0) {
                    CloudDiscover$WxMessageMoreAns ans = (CloudDiscover$WxMessageMoreAns) result.tag;
                    List<CloudDiscover$DiscoverWxMessage> list = ans.getList();
                    if (list != null) {
                        pageFlag = ans.getPage_flag();
                        adapter.setItems(list);
                    }
                } else {
                    showNotifyMessage(result.message);
                }
                // Both flags are true here on success and on failure alike.
                refreshListView.setRefreshCompleteWithWait(true, true);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public final boolean isListReady(HPullToRefreshListView view) {
        // Returns false only when no network is available; with a network it returns true whether
        // or not a request was sent.
        boolean ret = true;
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            // Example: after onRefresh clears pageFlag, if the first-page answer never sets it,
            // pageFlag stays empty, no request is posted, and the refresh ends with false instead.
            if (!TextUtils.isEmpty(pageFlag)) {
                MessageListRequest request = new MessageListRequest(pageFlag);
                request.callback = new WeakReference<>(this);
                request.dbTaskId = 823;
                request.url = ServerConfig.apiBaseUrl + "wx/getMessageList";
                messageManager.sendPostRequest(request);
            } else {
                refreshListView.setRefreshCompleteWithWait(true, false);
            }
        } else {
            refreshListView.setRefreshCompleteWithWait(true, true);
            ret = false;
        }
        return ret;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            // Clearing pageFlag first keeps isListReady from requesting a later page of the old
            // list while the first page reloads.
            pageFlag = "";
            messageManager.getMessageList(pageFlag, this);
        } else {
            showNotifyMessage("请您检查手机是否联网！");
            refreshListView.setRefreshCompleteWithWait(true, true);
        }
    }

    @Override
    public final void onRefreshComplete() {
    }
}
