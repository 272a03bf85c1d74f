/*
 * Button handler for the flower help tips dialog. It reaches the activity through the
 * FlowerRecordHelpClickListener that created it and hides the dialog.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class FlowerRecordHelpDismissListener implements View.OnClickListener {
    final FlowerRecordHelpClickListener parent;

    FlowerRecordHelpDismissListener(FlowerRecordHelpClickListener flowerRecordHelpClickListener) {
        this.parent = flowerRecordHelpClickListener;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View view) {
        this.parent.activity.hideTipsDialog();
    }
}
