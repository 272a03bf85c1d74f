/*
 * Shows one announcement (title, date and HTML body) with its comment list, for the id in the "ID"
 * extra. onCreate sends the detail request and the comment request together, and both answers
 * return through onBusinessResultAtMainThread, told apart by response code. The two loaded flags
 * keep the wait dialog up until both have arrived, and a failed first load of either kind closes
 * the page. Taps open the publish-comment page or the all-comments page, and a successful post
 * reported back through onActivityResult triggers a fresh comment fetch.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.ListView.LinearLayoutForListView;
import cn.com.zenvinia.library.widgets.TextView.HtmlTextView;
import cn.com.zenvinia.library.widgets.TextView.ImageClickListener;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Discovery.request.DiscoveryApi;
import cn.com.zenvinia.mlsz.module.Discovery.request2.NoticeDetailRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$NoticeCommentAns;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$NoticeDetailAns;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;

public class AnnounceDetailActivity extends AppBaseActivity implements View.OnClickListener {

    private DiscoveryApi discoverService = DiscoveryApi.getInstance();

    private HtmlTextView contentView;              //内容textVIew
    private TextView titleView, commentTitleView, timeView, loadMoreView, noCommentsView;
    private LinearLayoutForListView commentListView;
    private NoticeCommentAdapter commentAdapter;

    /**
     * Each flag turns true only on a valid, first-try answer of its kind, and the wait dialog is
     * hidden only once both are true.
     */
    private boolean titleLoaded, commentsLoaded;

    /**
     * Read from the "ID" extra and reused for the detail fetch, every comment fetch and the extras
     * of both pages opened from here.
     */
    private String announceId;

    private ImageClickListener htmlLinkListener = new ImagePreviewListener(this);

    public AnnounceDetailActivity() {
        // Nuwa hotfix reference, keeps this class from being pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce_detail);
        setTitle(getString(R.string.publicity_detail));
        setBackButtonShow(new AnnounceDetailBackListener(this));
        commentTitleView = (TextView) findViewById(R.id.id_activity_announce_comment_title_tv);
        titleView = (TextView) findViewById(R.id.id_activity_announce_title_tv);
        timeView = (TextView) findViewById(R.id.id_activity_announce_time_tv);
        contentView = (HtmlTextView) findViewById(R.id.id_activity_announce_content_html_tv);
        contentView.setListener(htmlLinkListener);
        commentListView = (LinearLayoutForListView) findViewById(R.id.id_activity_announce_comments_lv);
        commentAdapter = new NoticeCommentAdapter(AnnounceDetailActivity.this);
        findViewById(R.id.id_activity_announce_fpl).setOnClickListener(this);
        loadMoreView = (TextView) findViewById(R.id.detail_btn_loadMoreData);
        loadMoreView.setOnClickListener(this);
        noCommentsView = (TextView) findViewById(R.id.id_activity_announce_nocomments_tv);
        announceId = getIntent().getStringExtra("ID");

        titleLoaded = false;
        commentsLoaded = false;
        showWaitDialog("努力加载中...");                //加载中对话框
        if (!NetworkUtil.isNetworkAvailable()) {            //网络是否可用，若是不可用
            showNotifyMessage("网络未连接！");
            finish();
        } else {
            NoticeDetailRequest detailRequest = new NoticeDetailRequest(announceId);       //发请求获取详情数据
            detailRequest.callback = new WeakReference<>(this);
            // The dbTaskId set here comes back as response.code, which is how case 808 picks out
            // the detail answer.
            detailRequest.dbTaskId = 808;
            detailRequest.url = ServerConfig.apiBaseUrl + "compublicity/noticeDetail";
            discoverService.sendPostRequest(detailRequest);
            // Sent right after the detail request without waiting for it, so the two answers may
            // arrive in either order; the empty second argument is passed as is.
            discoverService.getNoticeComment(announceId, "", this);   //获取评论数据
        }
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult response) {
        super.onBusinessResultAtMainThread(response);
        if (response != null) {
            switch (response.code) {
                case 808:
                    // An answer that is invalid or came after a retry is treated as a failure, and
                    // only its message is shown.
                    if (response.isValid() && response.retryCount == 0) {
                        titleLoaded = true;
                        CloudDiscover$NoticeDetailAns ans = (CloudDiscover$NoticeDetailAns) response.tag;
                        titleView.setText(ans.getTitle());
                        timeView.setText(ans.getCreate_date());
                        contentView.setHtmlText(ans.getContent());
                    } else {
                        showNotifyMessage(response.message);
                    }
                    // Trace: if the detail arrives first, titleLoaded is true and commentsLoaded
                    // false, so neither branch acts and the dialog stays until the comments
                    // arrive; if the detail fails, titleLoaded stays false and the page closes
                    // even when the comments have already loaded.
                    if (titleLoaded && commentsLoaded) {
                        hideWaitDialog();
                    } else {
                        if (!titleLoaded) {
                            hideWaitDialog();
                            showNotifyMessage("加载失败，请稍后重试");
                            finish();
                        }
                    }
                    break;
                case 810:
                    if (response.isValid() && response.retryCount == 0) {
                        commentsLoaded = true;
                        CloudDiscover$NoticeCommentAns ans = (CloudDiscover$NoticeCommentAns) response.tag;
                        // Builds the heading from the string resource plus the server's total; for
                        // example, a sum of 25 gives the heading followed by "(25)".
                        commentTitleView.setText(getString(R.string.detail_hot_comment_title) + "(" + ans.getComment_sum() + ")");
                        // Cleared first because this case also runs again after a new comment is
                        // posted.
                        commentListView.removeAllViews();
                        if (ans.getList() != null && ans.getList().size() > 0) {
                            noCommentsView.setVisibility(View.GONE);
                            commentAdapter.setItems(ans.getList());
                            // Exactly 10 returned comments reveals the load-more button; with 7,
                            // for example, its visibility is left untouched.
                            if (ans.getList().size() == 10)
                                loadMoreView.setVisibility(View.VISIBLE);//如果有10条数据，则显示“加载更多按钮”
                        } else {
                            noCommentsView.setVisibility(View.VISIBLE);
                        }
                        commentListView.setAdapter(commentAdapter);
                    } else {
                        showNotifyMessage(response.message);
                    }
                    // Mirror of the detail case: if the first comment load failed, the page
                    // closes; if it succeeded but the detail is still pending, the dialog stays
                    // up.
                    if (titleLoaded && commentsLoaded) {
                        hideWaitDialog();
                    } else {
                        if (!commentsLoaded) {
                            hideWaitDialog();
                            showNotifyMessage("加载失败，请稍后重试");
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_activity_announce_fpl://点击“发布评论”
                Analytics.onEvent("1109");
                // When checkLoginOrJump returns false, only a prompt is shown and the publish page
                // is not opened.
                if (!LoginDataManager.getInstance().checkLoginOrJump(this, null)) {    //进入应显示登录页，若用户没有登录
                    showNotifyMessage(getString(R.string.please_login));
                } else {
                    Intent publishIntent = new Intent(this, PublishAnnounceCommentActivity.class);    //进入“发布评论”页面
                    publishIntent.putExtra("ID", announceId);
                    // Request code 1 is what onActivityResult matches to decide whether to refresh
                    // the comments.
                    startActivityForResult(publishIntent, 1);          //请求码1
                }
                break;
            case R.id.detail_btn_loadMoreData://点击“加载更多”
                Intent commentIntent = new Intent(this, AnnounceCommentsActivity.class);
                commentIntent.putExtra("ID", announceId);
                startActivity(commentIntent);       //启动AnnounceCommentsActivity，即“全部评论”页面
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    // Result code 2 is what PublishAnnounceCommentActivity sets after a successful
                    // post; any other result, such as a cancel, causes no reload.
                    case 2://业务结果显示有效
                        // The new answer re-enters case 810, which rebuilds the list and hides the
                        // dialog, since both flags are already true.
                        discoverService.getNoticeComment(announceId, "", this);//重新获取评论数据
                        break;
                }
                break;
        }
    }
}
