/*
 * On click, records analytics event "1047" and then opens the tips dialog titled "如何获取鲜花" on
 * MyFlowerRecordActivity, with the activity's ruleMap as its content.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.jiajixin.nuwa.Hack;

final class FlowerRecordHelpClickListener implements View.OnClickListener {
    final MyFlowerRecordActivity activity;

    FlowerRecordHelpClickListener(MyFlowerRecordActivity myFlowerRecordActivity) {
        this.activity = myFlowerRecordActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged on every click, even when ruleMap is null and no dialog opens.
        Analytics.onEvent("1047");
        // The dialog opens only once ruleMap is set. Its button closes it again.
        if (this.activity.ruleMap != null) {
            this.activity.showTipsDialog("如何获取鲜花", this.activity.ruleMap, new FlowerRecordHelpDismissListener(this));
        }
    }
}
