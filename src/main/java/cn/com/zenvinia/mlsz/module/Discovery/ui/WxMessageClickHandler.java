/*
 * Handles taps on WeChat message rows for DiscoverFragment: when offline it shows a toast,
 * otherwise it logs an event and opens the message URL in WebActivity.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DiscoverWxMessage;

final class WxMessageClickHandler implements WxMessageItemListener {

    // reference to outer class
    final DiscoverFragment owner;

    WxMessageClickHandler(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onWxMessageClick(CloudDiscover$DiscoverWxMessage message) {
        // A null URL is ignored, and the owner's activity field is used as the Intent's context.
        if (!NetworkUtil.isNetworkAvailable()){
            owner.showToast("网络未连接！");
        }else{
            Analytics.onEvent("1130");
            String url = message.getUrl();
            if (url != null) {
                owner.startActivity(WebActivity.newIntent(owner.activity, url, "讯息详情"));
            }
        }

    }

}
