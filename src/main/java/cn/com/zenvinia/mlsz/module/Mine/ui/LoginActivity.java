/*
 * Signs the user in with a phone number and password, or hands off to the WeChat or QQ SDK for
 * third-party sign-in. Watchers on both fields make the login button clickable only while both
 * hold text. A click then validates the trimmed input, encodes the password and posts a
 * LoginRequest through the shared BusinessResultDispatcher, with a weak callback to this activity.
 * The answer comes back in onBusinessResult. A FlagHolder event on EventBus also hides the wait
 * dialog. Both paths lead to navigateAfterLogin on success.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.LinearLayout.KeyboardHelper;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.event.FlagHolder;
import cn.com.zenvinia.mlsz.module.MainFrameWork.business.BusinessResultDispatcher;
import cn.com.zenvinia.mlsz.module.MainFrameWork.network.LoginRequest;
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.debug.wxapi.WXEntryActivity;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity-登录
 * <p>
 */
public class LoginActivity extends AppBaseActivity implements TextWatcher, View.OnClickListener {
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Shared singleton that sends the login request; the result handled in onBusinessResult
     * carries code 1, the same dbTaskId set on the request in onClick.
     */
    BusinessResultDispatcher loginModel = BusinessResultDispatcher.getInstance();
    private EditText phoneNumberEdit, passwordEdit;
    private FocusPressLayout loginButton;
    /**
     * Filled from the trimmed field text only when the login button is clicked; after validation
     * password holds the encoded value, not what the user typed.
     */
    private String phoneNumber, password;
    private ImageView qqLoginIcon, weixinLoginIcon;
    private Tencent tencent;
    private IWXAPI wxApi;
    /**
     * Set just before the WeChat auth request is sent and cleared only in onResume. Any resume
     * while it is still set shows the cancel message and closes the wait dialog.
     */
    private boolean wechatLoginPending = false;
    
    /**
     * The same listener instance is passed to tencent.login and to onActivityResultData, so both
     * the login call and the returned activity result reach one handler.
     */
    private IUiListener qqLoginListener = new QqLoginListener(this);

    /**
     * 隐藏软键盘
     */
    static void hideSoftInput(LoginActivity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            View focusView = activity.getCurrentFocus();
            if (focusView != null) {
                IBinder windowToken = focusView.getWindowToken();
                if (windowToken != null) {
                    imm.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        new KeyboardHelper(this);
        
        phoneNumberEdit = (EditText) findViewById(R.id.et_phone_number);
        phoneNumberEdit.setOnClickListener(this);
        phoneNumberEdit.addTextChangedListener(this);
        
        passwordEdit = (EditText) findViewById(R.id.et_phone_password);
        passwordEdit.addTextChangedListener(this);
        
        loginButton = (FocusPressLayout) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        // The button starts unclickable with its background change off, the same state
        // afterTextChanged sets while either field is empty.
        loginButton.setClickable(false);
        loginButton.setBgChange(false);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        
        qqLoginIcon = (ImageView) findViewById(R.id.iv_login_qq);
        weixinLoginIcon = (ImageView) findViewById(R.id.iv_login_weixin);
        qqLoginIcon.setOnClickListener(this);
        weixinLoginIcon.setOnClickListener(this);

        setTitle("登录美丽深圳");
        setBackButtonShow(new LoginCloseListener(this));

        findViewById(R.id.scrollView_login).setOnTouchListener(new LoginTouchListener(this));
        // Must stay paired with the unregister in onDestroy; FlagHolder events reach
        // onEventMainThread only between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wechatLoginPending) {
            showNotifyMessage("取消登录！");
            hideWaitDialog();
            wechatLoginPending = false;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Creates the SDK handle if this instance has none yet, then passes every activity result
        // to the SDK together with qqLoginListener.
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        }
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        /*****************************点击注册按钮**************************************/
            case R.id.btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        /*****************************点击忘记密码**************************************/
            case R.id.tv_forget_password:
                startActivity(new Intent(this, FindPasswordActivity.class));
                break;
        /*****************************点击登录按钮**************************************/
            case R.id.btn_login:
                // Both values are trimmed before checking, so a field holding only spaces makes
                // the button clickable in afterTextChanged but fails here as empty. For example, a
                // phone field of "  " shows the enter-number message.
                phoneNumber = phoneNumberEdit.getText().toString().trim();
                password = passwordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    showNotifyMessage(R.string.loginActivity_toast_inputnumber);
                    return;
                } else if (!phoneNumber.matches("[1][3758]\\d{9}")) {
                    showNotifyMessage(R.string.loginActivity_toast_numbernottrue);
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    showNotifyMessage(R.string.loginActivity_toast_inputpassword);
                    return;
                } else if (!password.matches("[a-zA-Z0-9]{6,15}")) {
                    showNotifyMessage(R.string.loginActivity_toast_passwordnottrue);
                    return;
                }
                showWaitDialog("正在登录...");
                // Encoding runs after the regex checks, so validation sees the plain text and only
                // the encoded value goes into the request.
                password = MessageUtil.encode(password);

                LoginRequest request = new LoginRequest(phoneNumber, password);
                // The weak reference means the pending request does not keep this activity
                // reachable.
                request.dbTaskId = 1;
                request.callback = new WeakReference<>(this);
                request.url = ServerConfig.apiBaseUrl + ServerConfig.loginPath;
                loginModel.sendPostRequest(request);
                break;
        /*****************************点击微信图标**************************************/
            case R.id.iv_login_weixin:
                if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
                    if (wxApi == null) {
                        wxApi = WXAPIFactory.createWXAPI(AppApplication.instance,
                                "YOUR_WECHAT_APP_ID", false);
                        // 将该app注册到微信
                        wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    }
                    if (wxApi.isWXAppInstalled()) {
                        WXEntryActivity.setWechatShareFlag(false);
                        // The pending flag and the wait dialog are set before sendReq, so onResume
                        // can tell on return that a WeChat round trip was started.
                        wechatLoginPending = true;
                        showWaitDialog("正在跳转微信...");
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo";
                        wxApi.sendReq(req);
                    } else {
                        showNotifyMessage("请您先安装微信");
                    }
                } else {
                    showNotifyMessage("请您检查手机是否联网！");
                }
                break;
        /*****************************点击QQ图标**************************************/
            case R.id.iv_login_qq:
                if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
                    if (tencent == null) {
                        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                    }
                    // Login goes through the SDK only when isSupportSSOLogin reports support;
                    // otherwise the user is asked to install QQ.
                    if (tencent.isSupportSSOLogin(this)) {
                        showWaitDialog("正在跳转QQ...");
                        tencent.login(this, "all", qqLoginListener);
                    } else {
                        showNotifyMessage("请您先安装QQ");
                    }
                } else {
                    showNotifyMessage("请您检查手机是否联网！");
                }
                break;
        }
    }

    private void navigateAfterLogin(){
        // Starts the Intent stored under the "BackFlag" extra only when it resolves to an activity
        // in this app's own package, after removing the URI read and write grant flags. If that
        // Intent is missing or foreign, or starting it throws, MainActivity is started and this
        // activity finishes.
        if(getIntent() != null){
            Intent nextIntent = getIntent().getParcelableExtra("BackFlag");
            if (nextIntent != null && isOwnActivity(nextIntent)) {
                try {
                    nextIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivity(nextIntent);
                    finish(false);
                    return;
                } catch (Throwable e) {
                   e.printStackTrace();
                }
            }
        }
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    private boolean isOwnActivity(Intent intent) {
        // resolveActivity gives null when no activity matches, and that counts as not our own.
        ComponentName component = intent.resolveActivity(getPackageManager());
        return component != null && getPackageName().equals(component.getPackageName());
    }

    @Override
    public void onBusinessResult(ResponseResult r) {
        super.onBusinessResult(r);
        if (r != null) {
            switch (r.code) {
                case 1:
                    hideWaitDialog();
                    // Success needs both isValid() and a retryCount of 0. Any other result shows
                    // the server message when it is non-empty and leaves the user on this screen.
                    if (r.isValid() && r.retryCount == 0) {
                        showNotifyMessage("登录成功!");
                        navigateAfterLogin();
                    } else {
                        String message = r.message;
                        if (!TextUtils.isEmpty(message)) {
                            showNotifyMessage(message);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onBusinessResultAtMainThread(final ResponseResult r) {
        super.onBusinessResultAtMainThread(r);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves both fields, so it reads both fields' untrimmed text rather than the
        // changed Editable.
        String phoneNum = phoneNumberEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password)) {
            loginButton.setBgChange(true);
            loginButton.setClickable(true);
        } else {
            loginButton.setClickable(false);
            loginButton.setBgChange(false);
        }
    }

    /**
     * 登录结果通知
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @SuppressWarnings("unused") 
    public void onEventMainThread(FlagHolder event) {
        // Any non-null event closes the wait dialog; only an event with enabled set goes on to
        // navigateAfterLogin.
        if(event != null) {
            hideWaitDialog();
            if (event.enabled) {
                navigateAfterLogin();
            }
        }
    }

}
