/*
 * Shows the comments on the advice whose id arrives as the "ID" intent extra, and closes at once
 * with a notice when that id is missing or empty. onCreate makes this activity both the refresh
 * and the load-more listener of the pull-to-refresh list, then starts a refresh. Both page
 * requests go through the shared DiscoveryApi singleton. Their replies come back on the main
 * thread, where rows are replaced or appended in the adapter and the list is told whether more
 * pages may follow.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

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
import cn.com.zenvinia.mlsz.module.Discovery.request.DiscoveryApi;
import cn.com.zenvinia.mlsz.module.Discovery.request2.AdviceCommentListRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceCommentListAns;
import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;

/**
 * Comment list for one advice item. onRefresh reloads the first page with request code 814, and
 * isListReady fetches the next page with code 817. pageFlag carries the paging cursor between the
 * two.
 */
public class AdviceCommentsActivity extends AppBaseActivity implements ListPullCheck, PullToRefreshBase.OnRefreshListener<ListView>
{
    private HPullToRefreshListView listView;
    private DiscoveryApi manager = DiscoveryApi.getInstance();
    private CommentAdapter adapter;
    private String adviceId;
    /**
     * Starts as null. Each non-empty page overwrites it with the page's cursor, so an empty or
     * failed page leaves it unchanged and the next load-more sends the same cursor again.
     */
    private String pageFlag;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_commentsdata);
        Intent intent = getIntent();
        // With no intent, adviceId stays null and the empty check below catches it.
        if(intent != null)
        {
            adviceId = intent.getStringExtra("ID");
        }
        // TextUtils.isEmpty treats both null and "" as missing. The return after finish stops the
        // list setup, so no request is ever sent with an empty id.
        if(TextUtils.isEmpty(adviceId))
        {
            showNotifyMessage("暂时不能评论!");
            finish();
            return;
        }
        setIntentValue("ID", adviceId);
        setTitle(getString(R.string.commentsdata_topic));
        setBackButtonShow(new AdviceCommentsBackListener(this));
        listView = (HPullToRefreshListView)findViewById(R.id.lv_commentsdata);
        listView.setOnRefreshListener(this);
        // This activity is the load-more listener through ListPullCheck, so reaching the list end
        // calls isListReady, which sends the next-page request.
        listView.setOnLoadMoreListener(this);
        listView.setHasMoreInitially(true);
        adapter = new CommentAdapter(this);
        listView.getRefreshableView().setAdapter(adapter);
        // The adapter is attached before this line, so rows from the first-page reply have
        // somewhere to go.
        listView.setRefreshing(true);
    }

    /**
     * Only codes 814 and 817, which match the dbTaskId values set below, are handled here. Any
     * other result is left to the base handler alone.
     */
    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result)
    {
        boolean flag;
        CloudDiscover$AdviceCommentListAns ans;
        super.onBusinessResultAtMainThread(result);
        // A null result is passed to the base handler and otherwise ignored.
        if(result != null)
        {
            switch(result.code)
            {
                default:
                break;
                case 814:
                    // Only a valid result with retryCount 0 is used. A valid result that was
                    // retried falls into the else branch and shows result.message like a failure.
                    if(result.isValid() && result.retryCount == 0)
                    {
                        ans = (CloudDiscover$AdviceCommentListAns)result.tag;
                        // An empty first page leaves the old rows and the old pageFlag in place
                        // rather than clearing the list.
                        if(ans.getComment_list() != null && ans.getComment_list().size() > 0)
                        {
                            pageFlag = ans.getPage_flag();
                            adapter.setItems(ans.getComment_list());
                        }
                    } else
                    {
                        showNotifyMessage(result.message);
                    }
                    // The second argument is always true here, whereas the 817 branch passes false
                    // once a valid empty page arrives.
                    listView.setRefreshCompleteWithWait(true, true);
                break;
                case 817:
                    // The flag starts true and is cleared only by a valid but empty page, so
                    // errors leave more pages possible.
                    flag = true;
                    if(result.isValid() && result.retryCount == 0)
                    {
                        ans = (CloudDiscover$AdviceCommentListAns)result.tag;
                        // For example, a valid reply with 0 comments sets flag to false and keeps
                        // pageFlag; a reply with 10 comments appends them and moves the cursor.
                        if(ans.getComment_list() == null || ans.getComment_list().size() <= 0)
                        {
                            flag = false;
                        } else
                        {
                            pageFlag = ans.getPage_flag();
                            adapter.addItems(ans.getComment_list());
                        }
                    } else
                    {
                        showNotifyMessage(result.message);
                    }
                    listView.setRefreshCompleteWithWait(true, flag);
                break;
            }
        }
    }

    @Override
    public final boolean isListReady(HPullToRefreshListView hpulltorefreshlistview)
    {
        boolean flag = true;
        if(NetworkUtil.isNetworkAvailable(AppApplication.instance))
        {
            AdviceCommentListRequest request = new AdviceCommentListRequest(adviceId, pageFlag);
            // The weak reference lets the activity be garbage-collected while a request is still
            // pending.
            request.callback = new WeakReference<>(this);
            request.dbTaskId = 817;
            // Both paging requests use this same URL, so only dbTaskId tells their replies apart;
            // it must match the switch cases above.
            request.url = ServerConfig.apiBaseUrl + "comadvice/adviceCommentList";
            manager.sendPostRequest(request);
        } else
        {
            // Without a network, no request is sent. The wait is ended here instead, and false is
            // returned to the list.
            showNotifyMessage("\u8BF7\u60A8\u68C0\u67E5\u624B\u673A\u662F\u5426\u8054\u7F51\uFF01");
            hpulltorefreshlistview.setRefreshCompleteWithWait(true, true);
            flag = false;
        }
        return flag;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        if(NetworkUtil.isNetworkAvailable(AppApplication.instance))
        {
            // Resetting the cursor to "" makes the request start from the first page and drops any
            // later-page cursor.
            pageFlag = "";
            AdviceCommentListRequest request = new AdviceCommentListRequest(adviceId, pageFlag);
            request.callback = new WeakReference<>(this);
            request.dbTaskId = 814;
            request.url = ServerConfig.apiBaseUrl + "comadvice/adviceCommentList";
            manager.sendPostRequest(request);
        } else
        {
            showNotifyMessage("\u8BF7\u60A8\u68C0\u67E5\u624B\u673A\u662F\u5426\u8054\u7F51\uFF01");
            listView.setRefreshCompleteWithWait(true, true);
        }
    }

    /**
     * Nothing needs to happen at refresh completion, because the result handler already ends the
     * wait.
     */
    @Override
    public final void onRefreshComplete()
    {
    }

    public AdviceCommentsActivity()
    {
        Class<Hack> cls = Hack.class;
    }
}
