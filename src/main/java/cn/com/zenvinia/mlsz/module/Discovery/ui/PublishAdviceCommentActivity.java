/*
 * Bottom-anchored comment dialog for an advice item whose id comes in the "ID" extra. A tap on the
 * send button validates the trimmed text and posts it with request code 815. The answer returns
 * through onBusinessResultAtMainThread: a valid first-try result closes the dialog with result
 * code 2, while a valid retried result shows its message inline in the dialog. The checkbox is
 * handled by AdviceCommentCheckListener.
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
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Discovery.request.DiscoveryApi;
import cn.com.zenvinia.mlsz.module.Discovery.request2.AdviceCommentRequest;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;

/**
 * 征求意见内容详情发表评论页面
 */
public class PublishAdviceCommentActivity extends AppBaseActivity implements View.OnClickListener {
    private EditText inputView;
    private LinearLayout toastLayout;
    private TextView toastView;
    String parentId;
    private DiscoveryApi discoverService = DiscoveryApi.getInstance();
    private String announceId;

    public PublishAdviceCommentActivity() {
        // Nuwa hotfix reference, keeps this class from being pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_dialog);
        clearImmerseLayout();
        // Stretches the window to full width and pins it to the bottom, so the input sits along
        // the screen's bottom edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // Id of the item being commented on; it is the first argument of every comment request.
        announceId = getIntent().getStringExtra("ID");
        toastLayout = (LinearLayout) findViewById(R.id.ll_msgtoast);
        toastView = (TextView) findViewById(R.id.tv_msgtoast);

        findViewById(R.id.btn_conment_dialog).setOnClickListener(this);
        ((CheckBox) findViewById(R.id.cb_conment_dialog)).setOnCheckedChangeListener(new AdviceCommentCheckListener(this));
        inputView = (EditText) findViewById(R.id.et_conment_dialog);
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult response) {
        super.onBusinessResultAtMainThread(response);
        if (response != null) {
            switch (response.code) {
                case 815:
                    hideWaitDialog();
                    if (response.isValid()) {
                        // A valid answer with retryCount 0 is a success: the toast area is hidden
                        // and the activity finishes with result code 2 for the caller. A valid but
                        // retried answer keeps the dialog open and shows the message in the inline
                        // toast area instead of a notification.
                        if (response.retryCount == 0) {
                            showNotifyMessage(response.message);
                            setResult(2);
                            toastLayout.setVisibility(View.GONE);
                            finish();
                        } else {
                            toastLayout.setVisibility(View.VISIBLE);
                            toastView.setText(response.message);
                        }
                    } else {
                        // An invalid answer shows a notification only when it carries a non-empty
                        // message; otherwise only the wait dialog disappears.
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
            case R.id.btn_conment_dialog:
                Analytics.onEvent("1116");//发送统计分析自定义事件
                // Trimmed before both checks, so input made only of spaces counts as empty.
                String content = inputView.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {      //先检查有内容否
                    showNotifyMessage(R.string.comment_empty);
                } else {
                    // Minimum length is 2 characters after trimming: "a" is rejected with a
                    // prompt, and "ab" is sent.
                    if (content.trim().length() < 2) {
                        showNotifyMessage(R.string.publish_content_min);
                    } else {
                        // The wait dialog shown here is hidden by case 815, whatever the outcome.
                        showWaitDialog("正在提交中...");
                        AdviceCommentRequest commentRequest = new AdviceCommentRequest(announceId, content, parentId);
                        commentRequest.callback = new WeakReference<>(this);
                        // 815 comes back as response.code and selects the handling case above.
                        commentRequest.dbTaskId = 815;
                        commentRequest.url = ServerConfig.apiBaseUrl + "advice/doComment";
                        discoverService.sendPostRequest(commentRequest);
                    }
                }
                break;
        }
    }
}
