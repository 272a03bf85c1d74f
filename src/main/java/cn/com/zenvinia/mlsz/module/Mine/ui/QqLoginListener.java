/*
 * Receives the QQ SDK login outcome. On completion it takes openid and access_token from the JSON
 * response and passes them to the login model, with the activity as callback. On error or cancel
 * it shows a notice and hides the wait dialog.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

final class QqLoginListener implements IUiListener {

    final LoginActivity activity;

    QqLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Object r) {
        if (r != null && r instanceof JSONObject) {
            JSONObject qqBean = (JSONObject) r;
            String openId = null;
            String accessToken = null;
            try {
                openId = qqBean.getString("openid");
                accessToken = qqBean.getString("access_token");

            } catch (JSONException e) {
                // A missing key throws here, leaving that value null, so the check below sends the
                // flow to the failure path.
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken)) {
                activity.showWaitDialog("正在登录...");

                //调用qq登录接口
                activity.loginModel.requestLogin(openId, accessToken, 3, activity);

                return;
            }
        }

        // Reached for a null or non-JSON response, or when either value is empty. Unlike onError
        // and onCancel, this path also closes the activity.
        activity.showNotifyMessage("登录失败!");
        activity.finish();
    }

    @Override
    public final void onError(UiError e) {
        // The notice includes the SDK's error code and message for diagnosis.
        activity.showNotifyMessage("登录失败! " + e.errorCode + " [" + e.errorMessage + "]");
        activity.hideWaitDialog();
    }

    @Override
    public final void onCancel() {
        activity.showNotifyMessage("取消登录!");
        activity.hideWaitDialog();
    }
}
