/*
 * Password-recovery screen: the user enters a phone number, asks for a verification code, then
 * submits the code with a new password. A successful send-code result supplies a reset token,
 * which is kept in resetToken and sent with the confirm request. The send time is recorded in
 * LoginDataManager under this class name, so onCreate can resume a countdown that is still
 * running. Both requests call back into onBusinessResultAtMainThread, which tells them apart by
 * matching response.code against the constants set as dbTaskId.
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
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.api.request.GetFindPwdRegisterCodeRequest;
import cn.com.zenvinia.mlsz.module.Mine.api.request.UserRegisterRequest;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;

/**
 * 找回密码
 */
public class FindPasswordActivity extends AppBaseActivity implements TextWatcher,
	View.OnClickListener{
	
	protected static final String TAG = RegisterActivity.class.getSimpleName();
	private final MineRequestManager requestManager = MineRequestManager.getInstance();
	private LoginDataManager loginDataManager = LoginDataManager.getInstance();
	/**
	 * Request ids set as dbTaskId on the two requests; the result switch matches response.code
	 * against the same values.
	 */
	private final static int REQUEST_ID_SEND_CODE = 408;
	private final static int REQUEST_ID_CONFIRM = 409;
	TextView sendCodeText;
	private FocusPressLayout sendCodeLayout;
	private EditText phoneEdit;
	private EditText codeEdit;

	private EditText passwordEdit;
	private FocusPressLayout submitLayout;
	private TextView dealTextView;
	/**
	 * Token taken from the tag of a successful send-code result and passed as the last argument of
	 * the confirm request; it stays null until a code has been sent successfully.
	 */
	private String resetToken;
	/**
	 * Prefilled from lastRequestSource, overwritten on each send-code click, and stored with
	 * setLastRequest only when sending succeeds.
	 */
	private String phone;

	/**
	 * Countdown that keeps the send-code button locked; it is started in onCreate when time
	 * remains, restarted after each successful send, and cancelled in onDestroy.
	 */
	private CountDownHelper sendCodeTimer =
		new FindPasswordCountDownListener(this);

	public FindPasswordActivity() {
		// 引用热修复的Hack类
		Class<Hack> hack = Hack.class;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_register);
		setTitle(getResources().getString(R.string.find_password));
		setBackButtonShow(new FindPasswordCloseListener(this));		
        /* set up window common items */
		dealTextView =(TextView) findViewById(R.id.deal_tv);
		// The view is hidden, but its text from the layout is still read and recoloured below.
		dealTextView.setVisibility(View.GONE);
		/* set up window items */
		phoneEdit = (EditText) findViewById(R.id.id_activity_check_et_phone);
		phoneEdit.addTextChangedListener(this);
		
		codeEdit = (EditText) findViewById(R.id.id_activity_check_et_code);
		codeEdit.addTextChangedListener(this);
		
		passwordEdit = (EditText) findViewById(R.id.password_et);
		passwordEdit.addTextChangedListener(this);
		
		sendCodeLayout = (FocusPressLayout) findViewById(R.id.id_activity_check_sendmessage);
		submitLayout = (FocusPressLayout) findViewById(R.id.id_activity_check_bt_focus);
		sendCodeText = (TextView) findViewById(R.id.id_activity_check_tv_send);

		submitLayout.setOnClickListener(this);
		// Submit starts disabled; onTextChanged enables it once all three fields are non-empty.
		submitLayout.setClickable(false);
		submitLayout.setBgChange(false);
		sendCodeLayout.setOnClickListener(this);	

		TextView loginText = (TextView) findViewById(R.id.id_activity_register_login_tv);
		loginText.setText(R.string.btn_login);
		
		// The layout text must have at least 8 characters: the first 8 get colour C4 and the rest
		// C1, and setSpan throws if the end index passes the text length.
		String mess=dealTextView.getText().toString();
		SpannableStringBuilder spb = new SpannableStringBuilder(mess);   
		ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.C4));  
		ForegroundColorSpan fcs2 =new ForegroundColorSpan(getResources().getColor(R.color.C1));
	    //设置指定位置文字的前景颜色  
	    spb.setSpan(fcs, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
	    spb.setSpan(fcs2,8, mess.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);   
	    dealTextView.setText(spb);   

		// Reuses the phone from the last code request so the user need not type it again.
		phone = loginDataManager.lastRequestSource;
		if(!TextUtils.isEmpty(phone)) {
			phoneEdit.setText(phone);
		}

		// Remaining lock time is the full countdown minus the time since the last successful send.
		// For example, if TOTAL_MILLIS were 60000 and 25000 ms had passed, the timer resumes with
		// 35000 ms and the button stays locked; at 0 or below the button stays usable.
		long time = CountDownTask.TOTAL_MILLIS -
				loginDataManager.getElapsedTime(FindPasswordActivity.class.getSimpleName());
		if(time > 0) {
			// Cancelled first so a second countdown is never started on top of one that is
			// running.
			sendCodeTimer.cancel();
			sendCodeLayout.setClickable(false);
			sendCodeLayout.setBgChange(false);
			sendCodeTimer.start(time);
		}

		// Focus goes to the phone field with the cursor at the end, and the keyboard is forced
		// open; any failure here is only printed.
		try {
			phoneEdit.requestFocus();
			if(phoneEdit.getText() != null) {
				phoneEdit.setSelection(phoneEdit.getText().length());
			}
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(phoneEdit,InputMethodManager.SHOW_FORCED);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		try {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			// The token is null when the view is not attached to a window, and hiding is skipped
			// in that case.
			IBinder token = phoneEdit.getWindowToken();
			if(token != null) {
				imm.hideSoftInputFromWindow(token, 0);
			}
		} catch(Throwable e){
			e.printStackTrace();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		codeEdit.removeTextChangedListener(this);
		// Cancelled so the countdown does not keep running after this activity is destroyed.
		sendCodeTimer.cancel();
		codeEdit.removeTextChangedListener(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.id_activity_check_sendmessage:
			// 发送验证码
				if(NetworkUtil.isNetworkAvailable(AppApplication.instance)){
				boolean check = true;
				// Read untrimmed here, unlike the confirm path, which trims the phone before
				// checking and sending.
				phone = "" + phoneEdit.getText();
				if (TextUtils.isEmpty(phone)) {
					showNotifyMessage("请填写手机号!");
					check = false;
				} else if (!MessageUtil.isPhoneNumber(phone)) {
					showNotifyMessage("请填写正确的手机号!");
					check = false;
				}

				if(check) {
					// Locked while the request runs; on failure resetSendButton unlocks it, and on
					// success it stays locked under the countdown.
					sendCodeLayout.setClickable(false);
					sendCodeLayout.setBgChange(false);
					sendCodeText.setText("正在发送");

					GetFindPwdRegisterCodeRequest sendMessage = new GetFindPwdRegisterCodeRequest(phone);
					sendMessage.dbTaskId = REQUEST_ID_SEND_CODE;
					sendMessage.callback = new WeakReference<>(this);
					sendMessage.url = ServerConfig.apiBaseUrl + "user/getRetNum";
					requestManager.sendPostRequest(sendMessage);
				}
				}else{
					showNotifyMessage("请您检查手机是否联网！");
				}
				break;
			case R.id.id_activity_check_bt_focus:

				// Empty fields are reported first and format errors after. The format checks use
				// trimmed text, and the request below sends the trimmed phone number.
				if (TextUtils.isEmpty(phoneEdit.getText())) {
					showNotifyMessage("请输入手机号！");
				} else if (TextUtils.isEmpty(codeEdit.getText())) {
					showNotifyMessage("请输入验证码！");
				}else if (TextUtils.isEmpty(passwordEdit.getText())) {
					showNotifyMessage("请输入密码！");
				} else if(!passwordEdit.getText().toString().trim().matches("[a-zA-Z0-9]{6,15}")){
					showNotifyMessage("密码格式不正确！");
				} else if (!phoneEdit.getText().toString().trim().matches("[1][3758]\\d{9}")) {
					showNotifyMessage("手机号好像不对噢，请检查下吧！");
				} else {
					showWaitDialog("正在验证...");

					// The trimmed password goes through MessageUtil.encrypt before sending, and
					// the code is sent exactly as typed.
					UserRegisterRequest userRegisterRequest = new UserRegisterRequest(
							phoneEdit.getText().toString().trim(), "" + codeEdit.getText(),
									MessageUtil.encrypt(passwordEdit.getText().toString().trim()),resetToken);
					userRegisterRequest.dbTaskId = REQUEST_ID_CONFIRM;
					userRegisterRequest.callback = new WeakReference<>(this);
					userRegisterRequest.url = ServerConfig.apiBaseUrl + "user/ret_password";
					requestManager.sendPostRequest(userRegisterRequest);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This listener is attached to all three fields, so any edit recomputes whether submit is
		// enabled; content format is checked only on click.
		if(TextUtils.isEmpty(phoneEdit.getText()) || TextUtils.isEmpty(codeEdit.getText())
			|| TextUtils.isEmpty(passwordEdit.getText())) {
			submitLayout.setClickable(false);
			submitLayout.setBgChange(false);
		} else {
			submitLayout.setClickable(true);
			submitLayout.setBgChange(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after an edit in any of the three fields but only checks the phone field. When it
		// is empty, it gets a red error and takes focus, even if the user was typing in another
		// field.
		ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);  
	    SpannableStringBuilder builder = new SpannableStringBuilder();    
		if(TextUtils.isEmpty(phoneEdit.getText())) {
	    	builder.append("手机号不能为空!");    
		    //用ForegroundColorSpan为汉字设定颜色   
		    builder.setSpan(span, 0, "手机号不能为空!".length(), 0);   
		    //setError时使用SpannableStringBuilder对象
		    phoneEdit.setError(builder);  
		    phoneEdit.requestFocus();

		}
	}

	/**
	 * 重置发送验证码按钮
	 */
	final void resetSendButton() {
		// Unlocks the send-code button and relabels it so the user can ask again; called on each
		// failed send-code result.
		sendCodeLayout.setClickable(true);
		sendCodeLayout.setBgChange(true);
		sendCodeText.setText("重新获取");
	}

	// 任务请求结果回调(主线程执行)
	@Override
	protected void onBusinessResultAtMainThread(ResponseResult response) {
		super.onBusinessResultAtMainThread(response);
		if(response != null) {
			switch(response.code) {
				case REQUEST_ID_SEND_CODE:
					String message = response.message;
					// Success needs a valid response on its first attempt, with a String tag that
					// is taken as the reset token.
					if(response.isValid() && response.retryCount == 0) {
						Object object = response.tag;
						if(object != null && object instanceof String) {
							showNotifyMessage(message);
							// Records the phone and send time under this class name; onCreate uses
							// this to resume the countdown.
							loginDataManager.setLastRequest(phone, FindPasswordActivity.class.getSimpleName());
							resetToken = (String) object;
							sendCodeTimer.cancel();
							sendCodeTimer.start();
						} else {
							if(TextUtils.isEmpty(message)) {
								message = "获取失败,请稍后重试!";	

							}	
							this.showNotifyMessage(message);
							resetSendButton();
						}
					} else {
						// A failure without a server message falls back to a generic retry prompt.
						if(TextUtils.isEmpty(message)) {
							message = "获取失败,请稍后重试!";	
						}
						this.showNotifyMessage(message);
						resetSendButton();
					}
					break;
				case REQUEST_ID_CONFIRM:
					// Closes the wait dialog opened at submit, for both success and failure.
					hideWaitDialog();
					if(response.isValid() && response.retryCount == 0) {
						this.showNotifyMessage("登录成功!");
						// On success it opens MainActivity and finishes, so pressing Back does not
						// return to this screen.
						Intent intent = new Intent(FindPasswordActivity.this, MainActivity.class);
						startActivity(intent);
						finish();
					} else {
						String reason = response.message;
						// A failure with an empty message shows nothing further.
						if(!TextUtils.isEmpty(reason)) {
							this.showNotifyMessage(reason);
						}
					}
					break;
			}
		}
	}
}
