/*
 * Click handler that closes the feedback screen by finishing the FeedBackActivity it was built
 * with, and does nothing else.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class FeedBackCloseListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackCloseListener(FeedBackActivity activity) {
        this.activity = activity;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
