/*
 * Bottom-anchored comment dialog, opened from AnnounceDetailActivity, for posting on the
 * announcement named by the "ID" extra. The send tap checks the trimmed text, shows a wait dialog
 * and posts it with request code 811; the answer comes back through onBusinessResultAtMainThread.
 * A valid first-try answer finishes with result code 2, which the detail page uses to fetch its
 * comments again. A valid retried answer keeps the dialog open and shows the message inline.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Discovery.request.DiscoveryApi;
import cn.com.zenvinia.mlsz.module.Discovery.request2.AnnounceCommentRequest;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;

/**
 * [公示详情页面 >> 发布评论页面]
 */
public class PublishAnnounceCommentActivity extends AppBaseActivity implements View.OnClickListener {
    private EditText inputView;
    private LinearLayout toastLayout;
    private TextView toastView;
    String parentId;
    private DiscoveryApi discoverService = DiscoveryApi.getInstance();
    private String announceId;

    public PublishAnnounceCommentActivity() {
        // Nuwa hotfix reference, keeps this class from being pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_dialog);
        clearImmerseLayout();
        // Full width with bottom gravity lays the window out as a strip along the screen's bottom
        // edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // The announcement id, which AnnounceDetailActivity puts under "ID" before launching this
        // page.
        announceId = getIntent().getStringExtra("ID");
        toastLayout = (LinearLayout) findViewById(R.id.ll_msgtoast);
        toastView = (TextView) findViewById(R.id.tv_msgtoast);

        findViewById(R.id.btn_conment_dialog).setOnClickListener(this);         //设置发布按钮的点击事件监听器为当前页面
        ((CheckBox) findViewById(R.id.cb_conment_dialog)).setOnCheckedChangeListener(new AnnounceCommentCheckListener(this));
        inputView = (EditText) findViewById(R.id.et_conment_dialog);
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult response) {
        super.onBusinessResultAtMainThread(response);
        if (response != null) {
            switch (response.code) {
                case 811:
                    // Hidden first, so the spinner goes away on every outcome of this request.
                    hideWaitDialog();
                    if (response.isValid()) {
                        // retryCount 0 marks a clean success; setResult(2) comes before finish()
                        // so the detail page receives the result and reloads its comments.
                        if (response.retryCount == 0) {
                            showNotifyMessage(response.message);
                            setResult(2);
                            toastLayout.setVisibility(View.GONE);
                            finish();
                        } else {
                            // A valid answer reached only after a retry keeps the dialog open and
                            // shows the server's message in the inline toast strip.
                            toastLayout.setVisibility(View.VISIBLE);
                            toastView.setText(response.message);
                        }
                    } else {
                        // A failure with an empty message shows nothing beyond closing the wait
                        // dialog.
                        if (!MessageUtil.isEmpty(response.message)) {
                            showNotifyMessage(response.message);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_conment_dialog://点击发布按钮的逻辑处理
                Analytics.onEvent("1111");//发送统计分析自定义事件
                // Spaces-only input trims to empty and gets the empty-comment prompt.
                String content = inputView.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {      //先检查有内容否
                    showNotifyMessage(R.string.comment_empty);
                } else {
                    // A one-character comment such as "a" is stopped here; two or more characters
                    // go to the server.
                    if (content.trim().length() < 2) {
                        showNotifyMessage(R.string.publish_content_min);
                    } else {
                        showWaitDialog("正在提交中...");
                        AnnounceCommentRequest commentRequest = new AnnounceCommentRequest(announceId, content, parentId);   //在这里调请求
                        commentRequest.callback = new WeakReference<>(this);
                        // Returned as response.code, so case 811 handles the answer.
                        commentRequest.dbTaskId = 811;
                        commentRequest.url = ServerConfig.apiBaseUrl + "publicity/addNoticeComment";
                        discoverService.sendPostRequest(commentRequest);
                    }
                }
                break;
        }
    }
}
