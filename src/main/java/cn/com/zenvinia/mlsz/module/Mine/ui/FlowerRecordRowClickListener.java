/*
 * Click handler bound to one row of FlowerRecordAdapter, holding that row's record.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudMine$MyFlowerDataAns;
import cn.jiajixin.nuwa.Hack;

final class FlowerRecordRowClickListener implements View.OnClickListener {
    final FlowerRecordAdapter adapter;
    final CloudMine$MyFlowerDataAns item;

    FlowerRecordRowClickListener(FlowerRecordAdapter flowerRecordAdapter, CloudMine$MyFlowerDataAns ans) {
        this.adapter = flowerRecordAdapter;
        this.item = ans;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's listener is read at click time, so a listener set after the row was bound
        // still gets the click; when none is set, the click is dropped.
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.item);
        }
    }
}
