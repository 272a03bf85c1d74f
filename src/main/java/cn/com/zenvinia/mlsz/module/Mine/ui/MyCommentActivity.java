/*
 * Lists the user's own comments in a pull-to-refresh ListView with paging. The first load in
 * onCreate and each pull-down call requestCommentList, and code 305 results replace the adapter's
 * items. Scrolling to the end goes through isListReady, which posts a MyCommentRequest tagged 306
 * with the saved pageFlag, and code 306 results are appended. A code 315 delete result removes the
 * entry held in commentInfo. pageFlag is the state shared between the result handler and the
 * load-more request.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.api.request.MyCommentRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$CommentInfo;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 我的评论
 * <p>
 */
public class MyCommentActivity extends AppBaseActivity implements ListPullCheck, PullToRefreshBase.OnRefreshListener<ListView> {

    protected static final String TAG = MyCommentActivity.class.getSimpleName();

    private HPullToRefreshListView listView;
    private MyCommentAdapter adapter;
    /**
     * Null or empty makes isListReady end loading without sending a request.
     */
    private String pageFlag;
    /**
     * The entry removed from the adapter, with animation, when a delete result succeeds.
     */
    CloudMine$CommentInfo commentInfo;
    View emptyView;
    MineRequestManager commentModel = MineRequestManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_my_comment);
        
        setTitle("我的评论");
        setBackButtonShow(new CommentBackClickListener(this));
        
        listView = (HPullToRefreshListView) findViewById(R.id.listView_mycommet);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        listView.setHasMoreInitially(true);

        adapter = new MyCommentAdapter(this);
        adapter.listener = new CommentActionListener(this);
        listView.getRefreshableView().setAdapter(adapter);

        setNoDataEmptyView(listView);

        // The first load uses the same call as pull-down refresh, so its result goes through the
        // same replace-the-list branch.
        commentModel.requestCommentList(this);
    }
    
    @Override
    protected void onBusinessResultAtMainThread(final ResponseResult r) {
        super.onBusinessResultAtMainThread(r);
        if (r != null) {
            Object obj;
            boolean hasAppend = false;
            switch (r.code) {
                // On refresh the list is replaced, even by an empty page. pageFlag is taken from
                // the last item only when the page is non-empty; otherwise it is cleared.
                case 305: // 我的评论列表下拉刷新请求返回
                    obj = r.tag;
                    if (obj != null && obj instanceof List) {
                        List<CloudMine$CommentInfo> temp = (List<CloudMine$CommentInfo>) obj;
                        pageFlag = null;
                        int size = 0;
                        if (temp != null) {
                            size = temp.size();
                        }
                        if (size > 0) {
                            CloudMine$CommentInfo info = temp.get(size-1);
                            pageFlag = info.getPage_flag();
                        }
                        adapter.setItems(temp);
                    }

                    // Runs even when the tag is not a List, so the refresh always ends here,
                    // always with true, true.
                    listView.setRefreshCompleteWithWait(true, true);
                    break;
                case 306:
                    obj = r.tag;
                    hasAppend = false;
                    if (obj != null && obj instanceof List) {
                        List<CloudMine$CommentInfo> temp = (List<CloudMine$CommentInfo>) obj;
                        int size = 0;
                        if (temp != null) {
                            size = temp.size();
                        }

                        // An empty page leaves both pageFlag and the items unchanged. For example,
                        // a page of 0 items keeps the previous flag, so the next load-more sends
                        // that flag again.
                        if (size > 0) {
                            CloudMine$CommentInfo info = temp.get(size-1);
                            pageFlag = info.getPage_flag();
                            adapter.addItems(temp);
                        }
                        // hasAppend is true only when the tag is a non-empty List.
                        hasAppend = size > 0;
                    }
                    listView.setRefreshCompleteWithWait(true, hasAppend);
                    break;
                case 315: // 删除我的评论返回
                    hideWaitDialog();
                    // The server message is shown whether or not the deletion succeeded; the item
                    // is removed only when isValid() holds and retryCount is 0.
                    if (!TextUtils.isEmpty(r.message)) {
                        showNotifyMessage(r.message);
                    }
                    if (r.isValid() && r.retryCount == 0) {
                        adapter.removeWithAnimation(emptyView, commentInfo);
                    }
                    break;
            }
        }
    }

    /**
     * 加载更多数据
     *
     * @return 网络已连接时返回 true
     */
    @Override
    public final boolean isListReady(HPullToRefreshListView hPullToRefreshListView) {
        // Returns true whenever the network is up, whether a request was sent or loading ended for
        // lack of pageFlag. Offline, it ends loading with true as the second argument and returns
        // false. The 306 set on the request is the code handled in onBusinessResultAtMainThread to
        // append the page.
        boolean isReady;
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            if (TextUtils.isEmpty(pageFlag)) {
                // 没有分页标记, 直接结束加载
                listView.setRefreshCompleteWithWait(true, false);
            } else {
                MyCommentRequest request = new MyCommentRequest(pageFlag);
                request.dbTaskId = 306;
                request.callback = new WeakReference<>(this);
                request.url = ServerConfig.apiBaseUrl + "member/commentList";
                commentModel.sendPostRequest(request);
            }
            isReady = true;
        } else {
            listView.setRefreshCompleteWithWait(true, true);
            isReady = false;
        }

        return isReady;
    }

    /**
     * 下拉刷新数据
     * @param refreshView
     */
    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Offline, the user is told and the refresh is ended without sending any request.
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            commentModel.requestCommentList(this);
        } else {
            showNotifyMessage("网络未连接，请稍候重试！");
            listView.setRefreshCompleteWithWait(true, true);
        }
    }

    @Override
    public final void onRefreshComplete() {
        //no thing
    }
}
