/*
 * Click handler on the settings screen that flips ServerConfig between the test and production
 * servers, clears the login and reports the new server as a notice and in the given status view.
 * The change is made to static fields, so it affects every later request that reads ServerConfig.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.utils.ServerConfig;
import cn.jiajixin.nuwa.Hack;

final class NetworkSwitchListener implements View.OnClickListener {
    final TextView statusView;
    final SettingActivity activity;

    NetworkSwitchListener(SettingActivity activity, TextView statusView) {
        this.activity = activity;
        this.statusView = statusView;
        Class<Hack> hack = Hack.class;
    }

    // Toggles between the test and the production API server, then logs the user out.
    @Override
    public final void onClick(View v) {
        // Only an exact match of the test URL switches to production; any other value switches to
        // test.
        if (ServerConfig.apiBaseUrl.equals("http://test.api.example/testing/app_v2/")) {
            ServerConfig.apiBaseUrl = "http://api.example/App_v2/";
            // The second server address moves with the base URL: the mirror value for production,
            // the test value for test.
            ServerConfig.hcfServerUrl = ServerConfig.hcfMirrorUrl;
        } else {
            ServerConfig.apiBaseUrl = "http://test.api.example/testing/app_v2/";
            ServerConfig.hcfServerUrl = ServerConfig.testServerUrl;
        }

        // isLoggedIn() is read after the logout, so the row's visibility reflects the cleared
        // session.
        activity.loginManager.logout();
        activity.loginOutLayout.setVisibility(activity.loginManager.isLoggedIn() ? View.VISIBLE : View.GONE);

        // Computed after the switch, so it names the server now in use.
        String status = "正在使用" + (ServerConfig.apiBaseUrl.equals("http://test.api.example/testing/app_v2/") ? "内网: " : "外网: ") + ServerConfig.apiBaseUrl;
        activity.showNotifyMessage("切换成功！" + status);
        statusView.setText(status);
    }
}
