/*
 * Click handler that closes the login screen by finishing its activity.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

/**
 * 关闭
 */
final class LoginCloseListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginCloseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
