/*
 * Click handler that leaves the registration screen by finishing its activity.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

final class RegisterBackListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterBackListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
