/*
 * Click handler that finishes MyNewsActivity, closing the news screen when its view is tapped.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class MyNewsBackClickListener implements View.OnClickListener {
    final MyNewsActivity activity;

    MyNewsBackClickListener(MyNewsActivity myNewsActivity) {
        this.activity = myNewsActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
