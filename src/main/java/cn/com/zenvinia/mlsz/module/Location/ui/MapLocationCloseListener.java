/*
 * Close button handler for the map location screen; a click finishes the activity without a
 * result.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class MapLocationCloseListener implements View.OnClickListener {
    final MapLocationActivity activity;

    MapLocationCloseListener(MapLocationActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
