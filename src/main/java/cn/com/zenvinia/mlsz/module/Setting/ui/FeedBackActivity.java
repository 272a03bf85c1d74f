/*
 * Feedback screen: the user types text and submits it through the right title button, and the
 * reply to request code 501 decides whether the screen closes. The hint line below the input
 * colors a five-digit phone number separately and makes it tappable. The server's code arrives in
 * retryCount, where SettingRequestHandler.handleResult placed it.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Setting.service.SettingRequestHandler;

/**
 * 意见反馈界面
 */

public class FeedBackActivity extends AppBaseActivity {
    //意见输入框
    EditText feedbackEdit;
    //提示语
    TextView noticeText;
    //咨询电话提示文字
    TextView feedbackText;
    //设置SettingRequestHandler获取实例
    SettingRequestHandler settingApi = SettingRequestHandler.getInstance();

    /**
     * Built during field initialization with this, so the same listener object serves every tap on
     * the submit button.
     */
    private View.OnClickListener submitListener = new FeedBackSubmitListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        feedbackEdit = (EditText) findViewById(R.id.et_feddback);
        noticeText = (TextView) findViewById(R.id.tv_feedback_notice);
        noticeText.setVisibility(View.GONE);
        feedbackText = (TextView) findViewById(R.id.tv_feedback);
        SpannableString methods = new SpannableString("如果您对处理情况有任何疑义，欢迎拨打 12319 进行咨询");
        // Indexes 0 to 29 cover the whole 29-character text in C4. Indexes 19 to 24 cover exactly
        // the five digits, since 18 and 24 are spaces, and because that span is added later its
        // C10 color shows over C4.
        methods.setSpan(new ForegroundColorSpan(AppApplication.instance.getResources().getColor(R.color.C4)), 0, 29,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//内容
        methods.setSpan(new ForegroundColorSpan(AppApplication.instance.getResources().getColor(R.color.C10)), 19, 24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//电话号码位置
        PhoneLinkSpan clickSpan = new PhoneLinkSpan(this, methods);
        methods.setSpan(clickSpan, 19, 24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        feedbackText.setText(methods);
        // LinkMovementMethod is what routes taps to clickable spans, and the span over the digits
        // depends on it.
        feedbackText.setMovementMethod(LinkMovementMethod.getInstance()); //实现点击事件
        feedbackEdit.addTextChangedListener(new FeedBackTextWatcher(this));
        setTitle(getString(R.string.feedback_topic));
        setBackButtonShow(new FeedBackCloseListener(this));
        setRightButtonShow("提交", submitListener);
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result != null){
            switch (result.code) {
                case 501:
                    // The wait dialog is hidden before any branch runs, so it closes on success,
                    // on a server error and on an invalid result alike.
                    hideWaitDialog();
                    if (result.isValid()){
                        // Only a server code of 0 closes the screen; any other code shows the
                        // server message and leaves the screen open with the typed text for
                        // another try.
                        int type = result.retryCount;
                        if (type == 0){
                            showNotifyMessage(result.message);
                            finish();
                        }else {
                            showNotifyMessage(result.message);
                        }
                    }else {
                        showNotifyMessage(result.message);
                    }
                    break;
            }
        }
    }
}
