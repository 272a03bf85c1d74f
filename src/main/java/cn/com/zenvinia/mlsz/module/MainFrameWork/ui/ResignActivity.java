/*
 * Shows a re-login prompt to a user who has been signed out. onCreate reads the message that
 * createIntent put under INTENT_VALUE_RESIGN_INFO. If a user is logged in, it logs them out and
 * shows a confirm dialog handled by ResignDialogCallback; otherwise it just finishes. Back always
 * returns to MainActivity.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/**
 * 重新登陆页面
 */
public class ResignActivity extends AppBaseActivity {

    private static final String TAG = ResignActivity.class.getSimpleName();
    private LoginDataManager loginManager = LoginDataManager.getInstance();
    private String resignInfo;

    public static Intent createIntent(Context context, String resignInfo) {
        Intent intent = new Intent(context, ResignActivity.class);
        intent.putExtra("INTENT_VALUE_RESIGN_INFO", resignInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            resignInfo = intent.getStringExtra("INTENT_VALUE_RESIGN_INFO");
        } else finish();
        if (loginManager.isLoggedIn()) {
            loginManager.logout();
            // A null or empty message falls back to the default prompt text.
            if (TextUtils.isEmpty(resignInfo))
                resignInfo = "是否重新登录!";
            showConfirmDialog("下线通知", resignInfo, "取消", "重新登录",
                    new ResignDialogCallback(this), false);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        backToMain();
    }

    /**
     * Opens MainActivity before finishing; back takes this path instead of the default close.
     */
    final void backToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return false;
    }
}
