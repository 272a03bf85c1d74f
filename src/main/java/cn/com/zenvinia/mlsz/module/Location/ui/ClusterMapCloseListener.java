/*
 * Close button handler for the cluster map screen; a click just finishes the activity.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class ClusterMapCloseListener implements View.OnClickListener {
    final ClusterMapActivity activity;

    ClusterMapCloseListener(ClusterMapActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View view) {
        // Ends the screen without setting any result.
        activity.finish();
    }
}
