/*
 * Pull-to-refresh list of every comment on one item, with load-more and upvoting. onRefresh
 * requests the list with an empty page flag, and the code 113 branch replaces the adapter
 * contents. isListReady, the ListPullCheck callback registered as the load-more listener, posts a
 * CommentListRequest with the stored pageFlag, and the code 121 branch appends the page. pageFlag
 * is taken from the last comment of each non-empty page, so each load-more continues after the
 * last comment received. A vote goes through onCommentAction, which stores the comment and its two
 * row views in fields, and the code 117 branch updates whichever views were stored last.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.library.widgets.picker.FadeTipPopup;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.event.KeyValuePair;
import cn.com.zenvinia.mlsz.module.Disclose.api.DiscloseApi;
import cn.com.zenvinia.mlsz.module.Disclose.request.CommentListRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CommentListInfo;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoVoteAns;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.PullToRefreshBase;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 查看全部评论
 */
public class CommentsDataActivity extends AppBaseActivity implements ListPullCheck, CommentActionListener,
        PullToRefreshBase.OnRefreshListener<ListView> {
    protected static final String TAG = CommentsDataActivity.class.getSimpleName();
    private String newId; //新闻Id
    /**
     * Null until a non-empty page arrives, so a load-more before that sends a null page flag.
     */
    private String pageFlag;//评论的标记
    private HPullToRefreshListView refreshListView;
    private CommentAdapter adapter;

    private DiscloseApi discloseManager = DiscloseApi.getInstance();
    /**
     * selectedComment, voteCountView and praiseView are written together in onCommentAction and
     * read only in the code 117 branch; they are null before the first vote.
     */
    private CloudDisclose$CommentListInfo selectedComment;
    private TextView voteCountView;
    private ImageView praiseView;

    public CommentsDataActivity() {
        // reference to the Nuwa hot-fix hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentsdata);
        Intent intent = getIntent();
        newId = intent.getStringExtra("new_id");
        setTitle(getString(R.string.commentsdata_topic));
        setBackButtonShow(new CommentsBackClickListener(this));

        // The adapter is built with the application context, not the activity.
        adapter = new CommentAdapter(getApplicationContext());

        refreshListView = (HPullToRefreshListView) findViewById(R.id.lv_commentsdata);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnLoadMoreListener(this);
        refreshListView.setHasMoreInitially(true);

        // Row vote taps reach onCommentAction through this field.
        adapter.itemClickListener = this;

        refreshListView.getRefreshableView().setAdapter(adapter);
        // The list starts in its refreshing state; it leaves it only when
        // setRefreshCompleteWithWait is called from a result branch or an offline branch.
        refreshListView.setRefreshing(true);
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result == null)
            return;
        switch (result.code) {
            case 113://评论首页
                // Any failure, including a valid result with nonzero retryCount, shows
                // result.message.
                if (result.isValid() && result.retryCount == 0) {
                    Object o = result.tag;
                    if (o != null && o instanceof java.util.List<?>) {
                        List<CloudDisclose$CommentListInfo> commentsList = (List<CloudDisclose$CommentListInfo>) o;
                        // An empty page changes neither the items nor pageFlag, so the previous
                        // list stays on screen.
                        if (commentsList.size() > 0) {
                            pageFlag = commentsList.get(commentsList.size() - 1).getPage_flag();
                            adapter.setItems(commentsList);
                        }
                    }
                } else {
                    showNotifyMessage(result.message);
                }
                // Runs on every outcome of this branch, so the refresh indicator stops whether or
                // not data arrived.
                refreshListView.setRefreshCompleteWithWait(true, true);
                break;
            case 121:
                // Starts true and becomes false only when a valid result's tag is not a List; it
                // is passed as the second argument when completing the load.
                boolean listEmpty=true;
                if (result.isValid() && result.retryCount == 0) {
                    Object o = result.tag;
                    if (o != null && o instanceof java.util.List<?>) {
                        List<CloudDisclose$CommentListInfo> commentsList = (List<CloudDisclose$CommentListInfo>) o;
                        if (commentsList.size() > 0) {
                            // With a page of 20 comments, pageFlag comes from the 20th, and the
                            // next load-more sends that flag.
                            pageFlag = commentsList.get(commentsList.size() - 1).getPage_flag();
                            adapter.addItems(commentsList);
                        }
                    }else{
                        listEmpty=false;
                    }
                } else {
                    showNotifyMessage(result.message);
                }
                refreshListView.setRefreshCompleteWithWait(true, listEmpty);
                break;
            case 117:
                if (result.isValid() && result.retryCount == 0) {
                    Object o = result.tag;
                    // The tag type is checked first, so a valid reply carrying some other object
                    // changes nothing on screen.
                    if (o != null && o instanceof CloudDisclose$DoVoteAns) {
                        showNotifyMessage(getString(R.string.vote_success));
                        CloudDisclose$DoVoteAns doVoteAns = (CloudDisclose$DoVoteAns) o;
                        // The stored praise view switches to the praised drawable and is disabled,
                        // so the same row view cannot send another vote.
                        praiseView.setBackgroundResource(R.drawable.disclose_revealed_details_praise);
                        praiseView.setEnabled(false);
                        voteCountView.setText(doVoteAns.getCount());

                        FadeTipPopup popup = new FadeTipPopup(CommentsDataActivity.this, voteCountView, "+1");
                        doVoteAns.getCount();
                        popup.show();
                        // Posted on the default EventBus with the comment id and new count for any
                        // subscriber; it reads selectedComment, so it assumes onCommentAction ran
                        // before this reply.
                        EventBus.getDefault().post(new KeyValuePair(selectedComment.getComment_id(), doVoteAns.getCount()));
                    }
                } else {
                    showNotifyMessage(result.message);
                }
                break;
        }
    }


    @Override
    public final boolean isListReady(HPullToRefreshListView listView) {
        // Returns true only after a request has been sent; offline it returns false and ends the
        // loading state on the passed list at once.
        boolean ready = false;
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            CommentListRequest request = new CommentListRequest(newId, pageFlag);
            String url = ServerConfig.apiBaseUrl + "comcomplaint/commentList";
            request.dbTaskId = 121;
            request.callback = new WeakReference<>(this);
            request.url = url;
            discloseManager.sendPostRequest(request);
            ready=true;
        } else {
            ready = false;
            showNotifyMessage("请您检查手机是否联网！");
            listView.setRefreshCompleteWithWait(true, true);
        }
        return ready;
    }

    @Override
    public final void onRefreshComplete() {
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // An empty string is sent instead of pageFlag, so a refresh starts from the beginning of
        // the list rather than after the last loaded page.
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            discloseManager.requestCommentList(newId, "", this);
        } else {
            showNotifyMessage("请您检查手机是否联网！");
            refreshListView.setRefreshCompleteWithWait(true, true);
        }
    }

    @Override
    public final void onCommentAction(final CloudDisclose$CommentListInfo comment, TextView actionView, ImageView praiseView) {
        // When the login check fails, a please-login message is shown and no vote is sent.
        if (!LoginDataManager.getInstance().checkLoginOrJump(CommentsDataActivity.this, null)) {
            showNotifyMessage(getString(R.string.please_login));
        } else {
            // All three fields are overwritten on each tap, so a second tap before the first reply
            // redirects the reply's view updates to the newer row.
            selectedComment = comment;
            voteCountView = actionView;
            this.praiseView = praiseView;
            discloseManager.requestUpVote(comment.getComment_id(), this);
        }
    }
}
