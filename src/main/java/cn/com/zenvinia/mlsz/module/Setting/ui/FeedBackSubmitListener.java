package cn.com.zenvinia.mlsz.module.Setting.ui;

import android.text.TextUtils;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Setting.api.SettingApi;
import cn.com.zenvinia.mlsz.module.Setting.api.request.FeedbackRequest;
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
        if (TextUtils.isEmpty(txt) || TextUtils.isEmpty(txt.replaceAll(" ", ""))) {
            activity.showNotifyMessage(R.string.feedback_empty_notice);
        } else {
            activity.showWaitDialog("正在提交反馈...");
            SettingApi settingApi = activity.settingApi;
            FeedbackRequest request = new FeedbackRequest(txt);
            request.requestCode = 501;
            request.callbackRef = new WeakReference<>(activity);
            request.url = ServerConfig.apiBaseUrl + "system/feedback";
            settingApi.send(request);
        }
    }
}
