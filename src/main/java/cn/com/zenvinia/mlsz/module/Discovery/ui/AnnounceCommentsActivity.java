/*
 * Shows the comments on the notice whose id arrives as the "ID" intent extra, in a pull-to-refresh
 * list with paging. A refresh resets the cursor and asks DiscoveryApi.getNoticeComment for the
 * first page. Load-more builds a NoticeCommentRequest with code 818 and the current cursor.
 * Replies reach onBusinessResultAtMainThread, where code 810 replaces the adapter rows and code
 * 818 appends them, and pageFlag carries the cursor between calls.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.os.Bundle;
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
import cn.com.zenvinia.mlsz.module.Discovery.request2.NoticeCommentRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$NoticeCommentAns;
import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;

public class AnnounceCommentsActivity extends AppBaseActivity implements ListPullCheck, PullToRefreshBase.OnRefreshListener<ListView>
{
    private HPullToRefreshListView listView;
    private DiscoveryApi manager = DiscoveryApi.getInstance();
    private NoticeCommentAdapter adapter;
    private String noticeId;
    private String pageFlag;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_commentsdata);
        // The id is read without a null or empty check. A missing extra leaves noticeId null, and
        // both request paths receive it unchanged.
        noticeId = getIntent().getStringExtra("ID");
        setTitle(getString(R.string.commentsdata_topic));
        setBackButtonShow(new AnnounceCommentsBackListener(this));
        adapter = new NoticeCommentAdapter(this);
        listView = (HPullToRefreshListView)findViewById(R.id.lv_commentsdata);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        // This activity serves as both the refresh and the load-more listener, so pulling calls
        // onRefresh and reaching the end calls isListReady.
        listView.setHasMoreInitially(true);
        listView.getRefreshableView().setAdapter(adapter);
        listView.setRefreshing(true);
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result)
    {
        boolean flag;
        CloudDiscover$NoticeCommentAns ans;
        super.onBusinessResultAtMainThread(result);
        // A null result is handled only by the base class.
        if(result != null)
        {
            switch(result.code)
            {
                default:
                break;
                // Replies are used only when valid with retryCount 0. Any other reply shows
                // result.message, including a valid one that was retried.
                case 810:
                    if(result.isValid() && result.retryCount == 0)
                    {
                        ans = (CloudDiscover$NoticeCommentAns)result.tag;
                        // An empty first page keeps the old rows and the old cursor.
                        if(ans.getList() != null && ans.getList().size() > 0)
                        {
                            pageFlag = ans.getPage_flag();
                            adapter.setItems(ans.getList());
                        }
                    } else
                    {
                        showNotifyMessage(result.message);
                    }
                    // The second argument is always true after the first page. Only the 818 branch
                    // can pass false.
                    listView.setRefreshCompleteWithWait(true, true);
                break;
                case 818:
                    // Only a valid empty page clears the flag, so a failed load-more still leaves
                    // more pages possible.
                    flag = true;
                    if(result.isValid() && result.retryCount == 0)
                    {
                        ans = (CloudDiscover$NoticeCommentAns)result.tag;
                        if(ans.getList() == null || ans.getList().size() <= 0)
                        {
                            flag = false;
                        } else
                        {
                            // The cursor advances only when rows arrive. An empty page leaves it
                            // unchanged, so a later load-more repeats the same cursor.
                            pageFlag = ans.getPage_flag();
                            adapter.addItems(ans.getList());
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
            NoticeCommentRequest request = new NoticeCommentRequest(noticeId, pageFlag);
            request.callback = new WeakReference<>(this);
            // The value 818 must match the case above, or the next-page reply is ignored by this
            // switch.
            request.dbTaskId = 818;
            request.url = ServerConfig.apiBaseUrl + "compublicity/getNoticeComment";
            manager.sendPostRequest(request);
        } else
        {
            // With no network, no request is sent. The wait is ended here, and false is returned
            // to the list.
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
            // Resetting the cursor to "" makes getNoticeComment start from the first page.
            pageFlag = "";
            // This activity is passed as the target that receives the reply.
            manager.getNoticeComment(noticeId, pageFlag, this);
        } else
        {
            showNotifyMessage("\u8BF7\u60A8\u68C0\u67E5\u624B\u673A\u662F\u5426\u8054\u7F51\uFF01");
            listView.setRefreshCompleteWithWait(true, true);
        }
    }

    @Override
    public final void onRefreshComplete()
    {
    }

    public AnnounceCommentsActivity()
    {
        Class<Hack> cls = Hack.class;
    }
}
