/*
 * Click handler for a gender choice. It reads the clicked label to get the chosen gender and sends
 * an update request only when that differs from the current gender held in male. It then closes
 * the choice dialog.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.api.request.ChangeUserInfoRequest;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import java.lang.ref.WeakReference;

final class PersonalSpaceGenderListener implements View.OnClickListener {

    final PersonalSpaceActivity activity;
    final boolean male;

    PersonalSpaceGenderListener(PersonalSpaceActivity activity, boolean male) {
        this.activity = activity;
        this.male = male;
    }

    @Override
    public final void onClick(View v) {
        TextView textView = (TextView) v;
        if (textView != null) {
            // Only the exact label "男" counts as male; any other text is treated as the other
            // choice.
            boolean isMale = textView.getText().equals("男");
            //性别不一致时才会调用更新接口
            if (male != isMale) {
                activity.showWaitDialog("正在更新...");
                LoginDataManager manager = activity.loginDataManager;
                MineRequestManager requestManager = manager.mineRequestManager;
                String gender = isMale ? "1" : "2";
                ChangeUserInfoRequest request = new ChangeUserInfoRequest("", gender, "", "");
                request.dbTaskId = 403;
                // The response goes to the login data manager under task id 403; it is held
                // through a weak reference, so the request does not keep the manager alive.
                request.callback = new WeakReference<>(manager);
                request.url = ServerConfig.apiBaseUrl + "member/update_user_info";
                requestManager.sendPostRequest(request);
            }

            // Runs whether or not a request was sent, but is skipped when v is null.
            activity.hideSelectDialog();
        }
    }
}
