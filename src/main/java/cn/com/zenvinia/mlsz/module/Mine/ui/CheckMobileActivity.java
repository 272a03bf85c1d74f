/*
 * Verifies a phone number with an SMS code. Tapping the send button checks the network and number,
 * then posts a request tagged 410. Its answer reaches onBusinessResultAtMainThread, which keeps
 * the returned token in verifyToken, records the request in LoginDataManager under TAG and starts
 * the resend countdown. The confirm button posts a request tagged 411 carrying number, code and
 * token, with LoginDataManager as its callback. The outcome returns as a LoginState event on the
 * EventBus, which is registered in onCreate and unregistered in onDestroy. Reopening the screen
 * prefills the last number and resumes any countdown still running.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.com.zenvinia.mlsz.event.LoginState;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.api.request.CheckMobileNumberRequest;
import cn.com.zenvinia.mlsz.module.Mine.api.request.GetCheckCodeRequest;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 登录
 */
public class CheckMobileActivity extends AppBaseActivity implements TextWatcher, View.OnClickListener
{
    /**
     * Used as the key for setLastRequest and getElapsedTime, so the countdown state is tied to
     * this screen.
     */
    protected static final String TAG = CheckMobileActivity.class.getSimpleName();

    private final MineRequestManager service = MineRequestManager.getInstance();

    // 获取验证码回调倒计时
    private CountDownHelper countDownTimer = new CheckMobileCountDownListener(this);

    private LoginDataManager loginDataManager = LoginDataManager.getInstance();

    //手机号
    private String mobile;
    /**
     * Trimmed code read when login is tapped and sent with the number and verifyToken.
     */
    private String code;

    //获取验证码时返回的凭证
    private String verifyToken;

    private EditText phoneEdit;
    private EditText codeEdit;

    private FocusPressLayout sendCodeButton;
    private FocusPressLayout loginButton;

    /**
     * Label inside the send button, switched to "正在发送" while a request is pending and to "重新获取" by
     * resetSendButton.
     */
    TextView sendCodeText;

    public CheckMobileActivity()
    {
        // Reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_mobile);
        setTitle("验证电话");
        setBackButtonShow(new CheckMobileCloseListener(this));

        phoneEdit = (EditText) this.findViewById(R.id.id_activity_check_et_phone);
        // Both fields share this activity as TextWatcher, and onTextChanged reads both fields
        // whichever one changed.
        phoneEdit.addTextChangedListener(this);
        codeEdit = (EditText) this.findViewById(R.id.id_activity_check_et_code);
        codeEdit.addTextChangedListener(this);

        sendCodeButton = (FocusPressLayout) this.findViewById(R.id.id_activity_check_sendmessage);
        sendCodeButton.setOnClickListener(this);
        sendCodeText = (TextView) findViewById(R.id.id_activity_check_tv_send);
        loginButton = (FocusPressLayout) this.findViewById(R.id.id_activity_check_bt_focus);
        loginButton.setOnClickListener(this);
        // Login stays disabled until onTextChanged sees both fields non-empty.
        loginButton.setClickable(false);
        loginButton.setBgChange(false);

        // Prefills the number that last asked for a code, stored by setLastRequest in
        // handleGetCheckCodeLoaded.
        mobile = loginDataManager.lastRequestSource;
        if (!TextUtils.isEmpty(mobile))
        {
            phoneEdit.setText(mobile);
        }

        //检查60秒内是否有过获取验证码请求
        long time = loginDataManager.getElapsedTime(TAG);
        // Remaining time is the total minus the time elapsed since the last request. If
        // TOTAL_MILLIS is 60000 and 15000 ms have passed, the countdown resumes from 45000. A
        // result of zero or less leaves the send button enabled.
        time = CountDownTask.TOTAL_MILLIS - time;
        if (time > 0)
        {
            // Cancels first so that a second countdown is never running alongside the resumed one.
            countDownTimer.cancel();
            sendCodeButton.setClickable(false);
            sendCodeButton.setBgChange(false);
            countDownTimer.startFrom(time);
        }

        // Focus and keyboard calls are wrapped so that any failure only prints a trace and
        // onCreate still reaches the EventBus registration.
        try
        {
            phoneEdit.requestFocus();
            if (phoneEdit.getText() != null)
            {
                // Puts the cursor after the prefilled number.
                phoneEdit.setSelection(phoneEdit.getText().length());
            }
            InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(phoneEdit, InputMethodManager.SHOW_FORCED);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause()
    {
        try
        {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only while the field is still attached to a window, which is
            // when the token is non-null.
            IBinder windowToken = phoneEdit.getWindowToken();
            if (windowToken != null)
            {
                manager.hideSoftInputFromWindow(windowToken, 0);
            }
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Stops the countdown so it doesn't keep ticking for a destroyed screen; unregistering
        // balances the registration in onCreate.
        countDownTimer.cancel();
        codeEdit.removeTextChangedListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult data)
    {
        super.onBusinessResultAtMainThread(data);
        if (data != null)
        {
            switch (data.code)
            {
                // 获取验证码
                case 410:
                    handleGetCheckCodeLoaded(data);
                    break;
            }
        }
    }

    /**
     * 获取验证码回调
     */
    private void handleGetCheckCodeLoaded(ResponseResult data)
    {
        String msg = data.message;
        // Success needs a valid result with retryCount 0 and a String tag, which is the token. Any
        // other result shows the server message or a default one and re-enables the send button.
        if (data.isValid() && data.retryCount == 0)
        {
            Object obj = data.tag;
            if (obj != null && obj instanceof String)
            {
                showNotifyMessage(msg);
                //缓存上一个请求信息
                loginDataManager.setLastRequest(mobile, TAG);
                //记录Token
                verifyToken = (String) obj;
                // Cancel followed by start restarts the full countdown from the beginning.
                countDownTimer.cancel();
                countDownTimer.start();
                return;
            }
        }
        showNotifyMessage(TextUtils.isEmpty(msg) ? "获取失败,请稍后重试!" : msg);
        //还原获取验证码按钮
        resetSendButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Only clickability is turned on here; the background change is only switched off, in the
        // else branch.
        if (!TextUtils.isEmpty(phoneEdit.getText()) && !TextUtils.isEmpty(codeEdit.getText()))
        {
            loginButton.setClickable(true);
        } else
        {
            loginButton.setClickable(false);
            loginButton.setBgChange(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s){}

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.id_activity_check_sendmessage:
                // Checks the network first, so nothing is sent and the button stays enabled while
                // offline.
                if (NetworkUtil.isNetworkAvailable(AppApplication.instance))
                {
                    // Appending "" turns the Editable into a String; the number is not trimmed on
                    // this path.
                    mobile = phoneEdit.getText() + "";
                    boolean canSubmit = !TextUtils.isEmpty(mobile);
                    if (!canSubmit)
                    {
                        showNotifyMessage("请填写手机号!");
                    }
                    if (canSubmit)
                    {
                        // Format check via MessageUtil; the message for an empty number and this
                        // one are never both shown.
                        canSubmit = MessageUtil.isMobileNumber(mobile);
                        if (!canSubmit)
                        {
                            showNotifyMessage("请填写正确的手机号!");
                        }
                    }
                    if (canSubmit)
                    {
                        //防止重复请求
                        sendCodeButton.setClickable(false);
                        sendCodeButton.setBgChange(false);
                        sendCodeText.setText("正在发送");
                        GetCheckCodeRequest request = new GetCheckCodeRequest(mobile);
                        // The task id 410 must match the case in onBusinessResultAtMainThread. The
                        // weak reference means a pending request doesn't keep the activity alive.
                        request.dbTaskId = 410;
                        request.callback = new WeakReference<>(this);
                        request.url = ServerConfig.apiBaseUrl + ServerConfig.verifyPhoneNumPath;
                        service.sendPostRequest(request);
                    }
                } else
                {
                    showNotifyMessage("请您检查手机是否联网！");
                }
                break;
            case R.id.id_activity_check_bt_focus:
                if (TextUtils.isEmpty(phoneEdit.getText()))
                {
                    showNotifyMessage("请输入手机号！");
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText()))
                {
                    showNotifyMessage("请输入验证码！");
                    return;
                }
                // Whole-string match: a 1, then one of 3, 7, 5 or 8, then nine digits.
                // "13800000000" passes, while "12800000000" or a number with spaces fails.
                if (!phoneEdit.getText().toString().matches("[1][3758]\\d{9}"))
                {
                    showNotifyMessage("手机号好像不对噢，请检查下吧！");
                    return;
                }
                showWaitDialog("正在登录...");
                mobile = phoneEdit.getText().toString().trim();
                code = codeEdit.getText().toString().trim();
                LoginDataManager manager = LoginDataManager.getInstance();
                MineRequestManager requestManager = manager.mineRequestManager;
                // verifyToken is null if no code was sent successfully during this screen's life.
                CheckMobileNumberRequest request = new CheckMobileNumberRequest(mobile, code, verifyToken);
                request.dbTaskId = 411;
                // The callback is LoginDataManager, not this screen, whose switch handles only
                // 410. This screen hears the outcome only through onEventMainThread(LoginState).
                request.callback = new WeakReference<>(manager);
                request.url = ServerConfig.apiBaseUrl + ServerConfig.verifyPhonePath;
                requestManager.sendPostRequest(request);
                break;
        }
    }

    /**
     * 重置获取验证码按钮(允许点击状态)
     */
    final void resetSendButton()
    {
        sendCodeButton.setClickable(true);
        sendCodeText.setText("重新获取");
    }

    /**
     * 登录回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginState state)
    {
        // Any non-null state closes the wait dialog. Only a logged-in state finishes the screen,
        // so a failure leaves it open for another try.
        if (state != null)
        {
            hideWaitDialog();
            if (!TextUtils.isEmpty(state.message))
            {
                showNotifyMessage(state.message);
            }
            if (state.loggedIn)
            {
                finish();
            }
        }
    }
}
