/*
 * Turns a tapped flower record into navigation from EarnedFlowerFragment. The record's type picks
 * the target screen, and its obj_id goes in as the extra that screen is started with.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;

import cn.com.zenvinia.mlsz.module.Activities.ui.ActivitiesDetailActivity;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DetailActivity;
import cn.com.zenvinia.mlsz.module.shopmall.ui.ExchangedInfoAcitity;
import cn.com.zenvinia.mlsz.protocol.CloudMine$MyFlowerDataAns;
import cn.jiajixin.nuwa.Hack;

final class FlowerRecordNavigator implements FlowerItemClickListener {
    final EarnedFlowerFragment fragment;

    FlowerRecordNavigator(EarnedFlowerFragment flowerRecordAltFragment) {
        this.fragment = flowerRecordAltFragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onItemClick(CloudMine$MyFlowerDataAns ans) {
        // Nothing happens when the fragment has no activity, e.g. after it is detached, or when
        // the record is null.
        if (this.fragment.getActivity() != null && ans != null) {
            Intent intent = null;
            // Type 1 opens DetailActivity with "new_id", type 2 opens ActivitiesDetailActivity
            // with "activities_id", and type 3 opens ExchangedInfoAcitity with "key_order_id". For
            // example, type 2 with obj_id 7 starts ActivitiesDetailActivity carrying activities_id
            // 7.
            switch (ans.getType()) {
                case 1:
                    intent = new Intent(this.fragment.getActivity(), DetailActivity.class);
                    intent.putExtra("new_id", ans.getObj_id());
                    break;
                case 2:
                    intent = new Intent(this.fragment.getActivity(), ActivitiesDetailActivity.class);
                    intent.putExtra("activities_id", ans.getObj_id());
                    break;
                case 3:
                    intent = new Intent(this.fragment.getActivity(), ExchangedInfoAcitity.class);
                    intent.putExtra("key_order_id", ans.getObj_id());
                    break;
            }
            // Any other type leaves intent null, so the tap starts nothing.
            if (intent != null) {
                this.fragment.startActivity(intent);
            }
        }
    }

}
