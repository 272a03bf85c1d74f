/*
 * Click listener whose onClick calls finish() on the AnnounceDetailActivity passed to its
 * constructor, so any click on its view closes that screen.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class AnnounceDetailBackListener implements View.OnClickListener {
    final AnnounceDetailActivity activity;

    AnnounceDetailBackListener(AnnounceDetailActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
