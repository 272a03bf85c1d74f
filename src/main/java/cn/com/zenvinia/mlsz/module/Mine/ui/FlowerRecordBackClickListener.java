/*
 * Closes MyFlowerRecordActivity when the view this handler is attached to is clicked, by calling
 * finish on it.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class FlowerRecordBackClickListener implements View.OnClickListener {
    final MyFlowerRecordActivity activity;

    FlowerRecordBackClickListener(MyFlowerRecordActivity myFlowerRecordActivity) {
        this.activity = myFlowerRecordActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
