/*
 * Registration screen. The user enters a phone number, requests a verification code, then enters
 * the code and a password and submits. The send-code click posts a request handled as case 404: a
 * String tag is stored as token, the send time is recorded in LoginDataManager and the countdown
 * starts. The submit click validates the fields and posts a request handled as case 405, carrying
 * the encrypted password and that token; success moves on to CompleteDataActivity. Because the
 * send time is saved, reopening the screen resumes any unfinished countdown. The submit button is
 * enabled only while all three fields have text.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.countdown.CountDownHelper;
import cn.com.zenvinia.library.widgets.countdown.CountDownTask;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.api.request.GetRegisterCodeRequest;
import cn.com.zenvinia.mlsz.module.Mine.api.request.UserRegisterRequest;
import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import java.lang.ref.WeakReference;

/**
 * 注册界面
 */
public class RegisterActivity extends AppBaseActivity implements
        TextWatcher, View.OnClickListener{

    protected static final String TAG = RegisterActivity.class.getSimpleName();
    private final MineRequestManager apiClient = MineRequestManager
            .getInstance();
    private LoginDataManager loginDataManager = LoginDataManager.getInstance();

    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    private FocusPressLayout submitButton;
    private FocusPressLayout sendCodeButton;
    TextView sendCodeView;
    private TextView dealText;
    /**
     * Prefilled from LoginDataManager.lastRequestSource and overwritten from the field on each
     * send-code click. The value that is current when a code is sent is the one saved.
     */
    private String phone;//用户输入的手机号
    /**
     * Set from the String tag of a successful 404 result and sent with the registration. It stays
     * null until a code has been sent in this activity instance.
     */
    private String token;//接口验证码

    /**
     * Drives the send-button countdown. It is cancelled before every start and again in onDestroy.
     */
    private CountDownHelper countdown = new RegisterCountDownListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle("注册账号");
        setBackButtonShow(new RegisterBackListener(this));
        dealText = (TextView) findViewById(R.id.deal_tv);
        dealText.setOnClickListener(this);
        phoneEdit = (EditText) findViewById(R.id.id_activity_check_et_phone);
        phoneEdit.addTextChangedListener(this);
        codeEdit = (EditText) findViewById(R.id.id_activity_check_et_code);
        codeEdit.addTextChangedListener(this);
        passwordEdit = (EditText) findViewById(R.id.password_et);
        passwordEdit.addTextChangedListener(this);
        sendCodeButton = (FocusPressLayout)findViewById(R.id.id_activity_check_sendmessage);
        sendCodeButton.setOnClickListener(this);
        submitButton = (FocusPressLayout) findViewById(R.id.id_activity_check_bt_focus);
        submitButton.setOnClickListener(this);
        // Submit starts disabled. onTextChanged enables it once all three fields have text.
        submitButton.setClickable(false);
        submitButton.setBgChange(false);
        sendCodeView = (TextView) findViewById(R.id.id_activity_check_tv_send);
        //协议文字颜色
        String dealStr = dealText.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder(dealStr);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.C4));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.C1));
        // The first eight characters get C4 and the rest get C1. The text must be at least eight
        // characters long, or setSpan throws.
        style.setSpan(colorSpan1, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(colorSpan2, 8, dealStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        dealText.setText(style);
        phone = loginDataManager.lastRequestSource;
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        }

        //距上次获取验证码不足60秒时继续倒计时
        long elapsedTime = loginDataManager.getElapsedTime(RegisterActivity.class.getSimpleName());
        // For example, with a 60000 ms total and 20000 ms elapsed, leftTime is 40000, the send
        // button is disabled and the countdown resumes from 40000. A leftTime of zero or less
        // leaves the button usable.
        long leftTime = CountDownTask.TOTAL_MILLIS - elapsedTime;
        if (leftTime > 0) {
            countdown.cancel();
            sendCodeButton.setClickable(false);
            sendCodeButton.setBgChange(false);
            countdown.startFrom(leftTime);
        }
        //打开软键盘
        try {
            // Focuses the phone field, puts the cursor after any prefilled number and forces the
            // soft keyboard. Any failure only prints a stack trace, so onCreate still completes.
            phoneEdit.requestFocus();
            if (phoneEdit.getText() != null) {
                phoneEdit.setSelection(phoneEdit.getText()
                        .length());
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(phoneEdit, InputMethodManager.SHOW_FORCED);
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token is null while the view is detached, and hiding is skipped in that
            // case.
            IBinder token = phoneEdit.getWindowToken();
            if (token != null) {
                imm.hideSoftInputFromWindow(token, 0);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown when the activity is destroyed.
        countdown.cancel();
        codeEdit.removeTextChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_activity_check_sendmessage:
                if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
                    // The phone is read at click time, so a successful send records this number.
                    phone = "" + phoneEdit.getText();
                    boolean inputValid = true;
                    if (TextUtils.isEmpty(phone)) {
                        inputValid = false;
                        showNotifyMessage("请填写手机号!");
                    } else if (!MessageUtil.isPhoneNumber(phone)) {
                        inputValid = false;
                        showNotifyMessage("请填写正确的手机号!");
                    }

                    if (inputValid) {
                        // The button stays disabled with a sending label until the 404 result
                        // either starts the countdown or calls resetSendCodeButton.
                        sendCodeButton.setClickable(false);
                        sendCodeButton.setBgChange(false);
                        sendCodeView.setText("正在发送");
                        GetRegisterCodeRequest request = new GetRegisterCodeRequest(phone);
                        // 404 matches the case in onBusinessResultAtMainThread that handles this
                        // result.
                        request.dbTaskId = 404;
                        // Held through a WeakReference, so a pending request does not by itself
                        // keep the activity reachable.
                        request.callback = new WeakReference<>(this);
                        request.url = ServerConfig.apiBaseUrl+ ServerConfig
                                        .regNumPath;
                        apiClient.sendPostRequest(request);

                    }
                } else {
                    showNotifyMessage("请您检查手机是否联网！");
                }
                break;
            case R.id.id_activity_check_bt_focus:
                // The checks run in order and stop at the first failure: empty phone, empty code,
                // empty password, phone pattern, then password pattern.
                if(TextUtils.isEmpty(phoneEdit.getText())){
                    showNotifyMessage(R.string.register_inputnum);
                }else if(TextUtils.isEmpty(codeEdit.getText())){
                    showNotifyMessage(R.string.register_inputverify);
                }else if(TextUtils.isEmpty(passwordEdit.getText())){
                    showNotifyMessage(R.string.register_inputpwd);
                }else if(!phoneEdit.getText().toString().matches("[1][3758]\\d{9}")) {
                    showNotifyMessage(R.string.register_photonum_false);
                }else if(!passwordEdit.getText().toString().trim().matches("[a-zA-Z0-9]{6,15}")){ //密码可以数字和字母
                    showNotifyMessage(R.string.register_pwd_false);
                }else{
                    showWaitDialog(getResources().getString(R.string.register_registing));
                    String account = phoneEdit.getText() + "";
                    String verificationCode = codeEdit.getText() + "";
                    // The trimmed password is encrypted before it is sent. The token is whatever
                    // the last successful code request returned, or null if none succeeded.
                    String pwd=MessageUtil.encrypt(passwordEdit.getText().toString().trim());
                    UserRegisterRequest request = new UserRegisterRequest(account, verificationCode, pwd,token);
                    request.dbTaskId = 405;
                    request.callback = new WeakReference<>(this);
                    request.url = ServerConfig.apiBaseUrl
                                    + "user/register";
                    apiClient.sendPostRequest(request);
                }

                break;
            case R.id.deal_tv:
                startActivity(WebActivity.newIntent(this, ServerConfig.apiBaseUrl
                        + "system/agreement", getString(R.string.user_agreement)));
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for edits to all three fields but checks only the phone field. When the phone is
        // empty, it shows a red error and pulls focus back to the phone field, even while another
        // field is being edited.
        String photoempty=getResources().getString(R.string.register_photoisempty);
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if(TextUtils.isEmpty(phoneEdit.getText())){
            ssb.append(photoempty);
            ssb.setSpan(fcs,0,photoempty.length(), 0);
            phoneEdit.setError(ssb);
            phoneEdit.requestFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for edits to any of the three fields. Submit is clickable only while none of them
        // is empty.
        if (!TextUtils.isEmpty(phoneEdit.getText())&&!TextUtils.isEmpty(codeEdit.getText()) && !TextUtils.isEmpty(passwordEdit.getText())) {
            submitButton.setClickable(true);
            submitButton.setBgChange(true);
        } else {
            submitButton.setClickable(false);
            submitButton.setBgChange(false);
        }
    }

    /**
     * Re-enables sending and shows a retry label. This activity calls it when the code request
     * fails.
     */
    final void resetSendCodeButton() {
        sendCodeButton.setClickable(true);
        sendCodeButton.setBgChange(true);
        sendCodeView.setText("重新获取");
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result != null) {
            switch (result.code) {
                case 404:
                    String message = result.message;

                    // Success needs a valid result, retryCount 0 and a String tag. That tag is
                    // stored as the token.
                    boolean success = result.isValid()
                            && result.retryCount == 0 && result.tag != null
                            && result.tag instanceof String;
                    if (success) {
                        showNotifyMessage(message);
                        // The phone and send time are stored under this class's simple name.
                        // onCreate reads the elapsed time under the same key to resume the
                        // countdown.
                        loginDataManager.setLastRequest(phone, RegisterActivity.class.getSimpleName());
                        token=(String) result.tag;//后台返回的验证码
                        countdown.cancel();
                        countdown.start();
                    } else {
                        // If the server gives no message, a default failure text is shown instead.
                        if (TextUtils.isEmpty(message)) {
                            message = "获取失败,请稍后重试!";
                        }
                        showNotifyMessage(message);
                        resetSendCodeButton();
                    }
                    break;
                case 405:
                    // The wait dialog opened on submit is hidden for every 405 result. A valid
                    // result with retryCount 0 moves on and closes this screen. A valid result
                    // with retries shows a failure notice, then the server message if there is
                    // one. An invalid result shows the server message.
                    hideWaitDialog();
                    if (result.isValid()) {
                        if (result.retryCount == 0) {
                            showNotifyMessage("注册成功!");
                            Intent intent = new Intent(this, CompleteDataActivity
                                    .class);
                            startActivity(intent);
                            finish();
                        } else {
						    showNotifyMessage("注册失败");
                            String msgError=result.message;
                            if(!TextUtils.isEmpty(msgError)){
                                showNotifyMessage(msgError);
                            }
					    }
                    }else{
                        showNotifyMessage(result.message);
                    }
                    break;
            }
        }
    }
}
