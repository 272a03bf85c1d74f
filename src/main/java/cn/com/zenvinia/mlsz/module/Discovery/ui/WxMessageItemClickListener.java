/*
 * Handles a chosen message row for WxMessageActivity. It logs event "1131" and, if the message's
 * URL is not null, opens WebActivity on that URL with a fixed page title.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DiscoverWxMessage;

final class WxMessageItemClickListener implements WxMessageItemListener {

    final WxMessageActivity activity;

    WxMessageItemClickListener(WxMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWxMessageClick(CloudDiscover$DiscoverWxMessage wxMessage) {
        Analytics.onEvent("1131");
        String url = wxMessage.getUrl();
        // An empty URL is still passed on; only null stops navigation.
        if (url != null) {
            activity.startActivity(WebActivity.newIntent(activity, url, "讯息详情"));
        }
    }
}
