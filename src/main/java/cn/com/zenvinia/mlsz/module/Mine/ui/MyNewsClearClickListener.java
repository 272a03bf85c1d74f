/*
 * On click, records analytics event "1134" and asks for confirmation before all messages are
 * cleared; MyNewsClearConfirmListener handles the answer.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.jiajixin.nuwa.Hack;

final class MyNewsClearClickListener implements View.OnClickListener {
    final MyNewsActivity activity;

    MyNewsClearClickListener(MyNewsActivity myNewsActivity) {
        this.activity = myNewsActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View view) {
        Analytics.onEvent("1134");
        // The prompt asks whether to clear all messages, and its second text is empty.
        this.activity.showConfirmDialog("确定要清理所有消息吗？", "", new MyNewsClearConfirmListener(this));
    }
}
