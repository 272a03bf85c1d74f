/*
 * Receives the WeChat SDK callbacks for both login and sharing, and turns them into user messages,
 * a token request and a login event. onCreate hands the launching intent to the SDK, which calls
 * back onReq or onResp. In login mode a usable auth code goes to BusinessResultDispatcher, and the
 * later results are handled in onBusinessResultAtMainThread. The static shareMode flag decides
 * which branch each response takes, so it must be set with setWechatShareFlag before this activity
 * is created. Login outcomes are broadcast as a FlagHolder on the default EventBus so other
 * screens can react.
 */
package cn.com.zenvinia.mlsz.debug.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.event.FlagHolder;
import cn.com.zenvinia.mlsz.module.MainFrameWork.business.BusinessResultDispatcher;
import cn.com.zenvinia.mlsz.module.Splash.ui.WelcomeActivity;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppBaseActivity implements IWXAPIEventHandler {

    /**
     * Obtained once in the constructor and used only to exchange the WeChat auth code for a token.
     */
    private BusinessResultDispatcher activityManager;
    /**
     * Holds the code from a successful login response; while it is non-null, a later cancel
     * response is ignored rather than closing the screen.
     */
    private String authCode;
    /**
     * Static, so the value chosen by setWechatShareFlag applies to every instance and stays until
     * the next call; false means login mode.
     */
    private static boolean shareMode = false;

    public static void setWechatShareFlag(boolean share) {
        shareMode = share;
    }

    /**
     * Fetches the dispatcher in the constructor, so the field is ready before handleIntent in
     * onCreate can trigger a callback.
     */
    public WXEntryActivity() {
        activityManager = BusinessResultDispatcher.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        // The same app ID is used to create and to register the API; handleIntent then parses the
        // intent WeChat launched this activity with and calls onReq or onResp on this handler.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        iwxapi.handleIntent(getIntent(), this);

        // Only login waits on a network round trip, so the progress dialog is shown only in login
        // mode; share results close the screen straight away.
        if (!shareMode) {
            this.showWaitDialog("正在登录...");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_wxentry, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Back during login closes the dialog and reports a failed login with a false flag, so
        // listeners stop waiting.
        this.hideWaitDialog();

        // 发送事件通知
        EventBus.getDefault().post(new FlagHolder(false));

        super.onBackPressed();
    }

    @Override
    public void onReq(BaseReq baseReq) {

        // Type 4 requests carry a ShowMessageFromWX payload; both handled types close the dialog,
        // but only type 4 leaves for WelcomeActivity, and any other type is ignored.
        switch (baseReq.getType()) {
            case 3:
                this.hideWaitDialog();
                break;
            case 4:

                this.hideWaitDialog();
                WXMediaMessage wxMsg = ((ShowMessageFromWX.Req) baseReq).message;
                WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

                StringBuffer msg = new StringBuffer();
                msg.append("description: ").append(wxMsg.description).append("\n");
                msg.append("extInfo: ").append(obj.extInfo).append("\n");
                msg.append("filePath: ").append(obj.filePath);
                // Replaces this activity with WelcomeActivity.
                Intent intent = new Intent(this, WelcomeActivity.class);
                this.startActivity(intent);
                this.finish();
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        // As the share messages show, errCode 0 is success, -2 a cancel and -4 a refusal; any
        // other code matches no case, so the activity and any dialog stay open.
        switch (resp.errCode) {
            case 0:

                if (shareMode) {
                    showNotifyMessage("分享成功!");
                    this.finish();
                } else {

                    // In login mode the response is cast to SendAuth.Resp; an empty or null code
                    // counts as failure and closes the screen, while a usable one keeps the dialog
                    // up during the token request.
                    SendAuth.Resp declinedResp = (SendAuth.Resp) resp;
                    authCode = declinedResp.code;
                    if (!TextUtils.isEmpty(authCode)) {
                        // Passes this activity as the receiver of the reply; the screen stays
                        // open, waiting for the result.
                        activityManager.requestWechatToken(authCode, this);
                    } else {
                        showNotifyMessage("微信登录失败，请重试!");
                        this.finish();
                    }
                }
                break;
            case -2:
                if (shareMode) {
                    showNotifyMessage("取消分享!");
                    this.finish();
                } else {

                    // 已经通过授权码登录了, 忽略
                    if (authCode == null) {
                        this.hideWaitDialog();
                        this.finish();
                    }
                }
                break;
            case -4:
                // In login mode -4 closes the dialog and activity and posts a false flag.
                if (shareMode) {
                    showNotifyMessage("拒绝分享!");
                    this.finish();
                } else {
                    this.hideWaitDialog();
                    EventBus.getDefault().post(new FlagHolder(false));
                    this.finish();
                }

                break;
        }

    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        // Runs the base handling first, then reacts by result code; codes other than 1 and 2 are
        // ignored.
        super.onBusinessResultAtMainThread(result);

        if (result == null) return;

        switch (result.code) {
            // Code 2 ends the flow only on failure; a valid result leaves the dialog open and the
            // activity waiting.
            case 2:

                if (!result.isValid()) {
                    showNotifyMessage("登录失败!");
                    this.hideWaitDialog();
                    this.finish();
                }
                break;
            case 1:
                {

                    this.hideWaitDialog();
                    boolean isLogIn = false;
                    // Login counts as successful only when the response is valid and its
                    // retryCount is 0; otherwise any non-empty server message is shown. Example: a
                    // valid result with retryCount 1 posts FlagHolder(false).
                    if (result.isValid() && result.retryCount == 0) {
                        isLogIn = true;
                        this.showNotifyMessage("登录成功!");
                        this.hideWaitDialog();
                    } else {
                        String message = result.message;
                        if (!TextUtils.isEmpty(message)) {
                            showNotifyMessage(message);
                        }
                    }

                    // 发送事件通知
                    EventBus.getDefault().post(new FlagHolder(isLogIn));

                    // Finishing after the post closes the login screen on both success and
                    // failure.
                    this.finish();

                    break;
                }
        }
    }
}
