/*
 * Submits the feedback text on click. It logs an analytics event, rejects blank input with a
 * notice, and otherwise shows a wait dialog and posts a FeedBackRequest through the activity's
 * settingApi, with the activity as callback.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import android.text.TextUtils;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Setting.service.SettingRequestHandler;
import cn.com.zenvinia.mlsz.module.Setting.service.request.FeedBackRequest;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;

final class FeedBackSubmitListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void onClick(View v) {
        Analytics.onEvent("1057");
        String txt = activity.feedbackEdit.getText().toString();
        // Only ASCII spaces are stripped, so "   " counts as empty, but text made only of tabs or
        // newlines is sent.
        if (TextUtils.isEmpty(txt) || TextUtils.isEmpty(txt.replaceAll(" ", ""))) {
            activity.showNotifyMessage(R.string.feedback_empty_notice);
        } else {
            activity.showWaitDialog("正在提交反馈...");
            SettingRequestHandler settingApi = activity.settingApi;
            FeedBackRequest request = new FeedBackRequest(txt);
            request.dbTaskId = 501;
            // Held weakly so the pending request does not keep the activity alive after it closes.
            request.callback = new WeakReference<>(activity);
            // Built from the base URL in effect at click time, so a server switch made earlier
            // applies to this submit.
            request.url = ServerConfig.apiBaseUrl + "system/feedback";
            settingApi.sendPostRequest(request);
        }
    }
}
