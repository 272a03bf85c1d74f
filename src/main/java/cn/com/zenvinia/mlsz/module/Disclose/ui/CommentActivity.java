/*
 * Full-width comment panel pinned to the bottom of the screen, for the item whose id arrives in
 * the "new_id" extra. onClick checks the trimmed text, shows a wait dialog and posts a
 * DoCommentRequest carrying newId, the text and commentType, with dbTaskId 120 and a weak callback
 * to this activity. The reply comes back through onBusinessResultAtMainThread, which hides the
 * dialog and then either finishes with result code 2 or shows the server message. The request
 * reads commentType and newId at the moment of submit.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Disclose.api.DiscloseApi;
import cn.com.zenvinia.mlsz.module.Disclose.request.DoCommentRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoCommentAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$OperInfo;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 评论
 */
public class CommentActivity extends AppBaseActivity implements View.OnClickListener {
    /**
     * Read once in onCreate from the "new_id" extra; if the extra is absent it stays null and is
     * still passed into each request.
     */
    private String newId; //新闻Id
    private EditText commentEdit;//输入评论框
    /**
     * Hidden just before finishing on success; shown with the server message when a valid result
     * has a nonzero retryCount.
     */
    private LinearLayout msgToastLayout;//Toast提醒
    private TextView msgToastText;//Toast提醒内容

    /**
     * Singleton fetched at construction; it sends the POST, and the result is delivered back
     * through the weak callback.
     */
    private DiscloseApi discloseManager = DiscloseApi.getInstance();
    /**
     * Package-visible and never assigned in this class, so it stays 0 unless other code writes it;
     * sent as the third DoCommentRequest argument on every submit.
     */
    int commentType;

    public CommentActivity() {
        // reference to the Nuwa hot-fix hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment_dialog);
        // Window attributes are changed after setContentView so the activity appears as a
        // full-width panel anchored to the bottom edge instead of a full-screen page.
        clearImmerseLayout();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wl);
        Intent intent = getIntent();
        newId = intent.getStringExtra("new_id");

        msgToastLayout= (LinearLayout) this.findViewById(R.id.ll_msgtoast);
        msgToastText = (TextView) this.findViewById(R.id.tv_msgtoast);

        this.findViewById(R.id.btn_conment_dialog).setOnClickListener(this);
        CheckBox noname = (CheckBox) this.findViewById(R.id.cb_conment_dialog);
        // The checkbox listener is handed this activity as its only argument.
        noname.setOnCheckedChangeListener(new CommentCheckedListener(this));
        commentEdit = (EditText) this.findViewById(R.id.et_conment_dialog);
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result == null) {
            return;
        }
        // Only code 120 is handled here, the same value onClick stores in request.dbTaskId; any
        // other code is left to the base class call above.
        switch (result.code) {
            case 120:
                hideWaitDialog();
                if (result.isValid()) {
                    // A valid result with retryCount 0 counts as success; a valid result with any
                    // other retryCount is shown both in the inline strip and as a message, and the
                    // panel stays open.
                    if (result.retryCount == 0) {

                        final CloudDisclose$DoCommentAns commentAns = (CloudDisclose$DoCommentAns) result.tag;
                        List<CloudDisclose$OperInfo> operInfoList = commentAns.getOper_info();
                        int size = operInfoList.size();
                        for (int i = 0; i < size; i++) {
                            CloudDisclose$OperInfo operInfo = operInfoList.get(i);
                            // Each oper_info entry of type "1" shows its own message, built as
                            // exclaim_success1 + num + exclaim_success2; a num of "5" therefore
                            // appears between the two resource strings.
                            if (operInfo.getType().equals("1")) {
                                String exc_count = operInfo.getNum();
                                showNotifyMessage(AppApplication.instance.getResources().getString(R.string.exclaim_success1) + exc_count + AppApplication.instance.getResources().getString(R.string.exclaim_success2));
                            }
                        }
                        // Result code 2 is set before finish so the calling screen receives it.
                        setResult(2);
                        msgToastLayout.setVisibility(View.GONE);
                        finish();
                    } else {
                        msgToastLayout.setVisibility(View.VISIBLE);
                        msgToastText.setText(result.message);
                        showNotifyMessage(result.message);
                    }
                } else {
                    // An invalid result shows a message only when its text is non-empty; otherwise
                    // the wait dialog simply disappears.
                    if ((!MessageUtil.isEmpty(result.message))) {
                        showNotifyMessage(result.message);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_conment_dialog://评论
                Analytics.onEvent("1090");
                // Checks run on the trimmed text, so "  ab  " counts as 2 characters and gets the
                // short-text message.
                String comment=commentEdit.getText().toString().trim();
                if(TextUtils.isEmpty(comment)){
                    showNotifyMessage(R.string.comment_empty);
                }else if(comment.length()<3){
                    showNotifyMessage("请多输入几个字吧!");
                }else {
                    // The wait dialog stays up until the code 120 reply arrives, where it is
                    // hidden on both valid and invalid results.
                    showWaitDialog("正在提交中...");
                    DoCommentRequest request = new DoCommentRequest(newId, comment, commentType);
                    String url = ServerConfig.apiBaseUrl + "complaint/addcomment";
                    request.dbTaskId = 120;
                    // A weak reference, so a pending request does not by itself keep a closed
                    // activity reachable.
                    request.callback = new WeakReference<>(this);
                    request.url = url;
                    discloseManager.sendPostRequest(request);
                }

                break;
        }
    }

}
