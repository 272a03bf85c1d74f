/*
 * Callback that WxMessageAdapter's row listeners use to report which message was tapped.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DiscoverWxMessage;

public interface WxMessageItemListener {
    void onWxMessageClick(CloudDiscover$DiscoverWxMessage wxMessage);
}
