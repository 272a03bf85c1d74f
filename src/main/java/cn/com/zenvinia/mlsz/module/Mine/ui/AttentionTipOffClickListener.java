/*
 * Opens the detail screen for a tip-off picked in MyAttentionFinishFragment's list, passing the
 * item's id under the "new_id" extra.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DetailActivity;
import cn.com.zenvinia.mlsz.protocol.CloudMine$TipOffInfo;

final class AttentionTipOffClickListener implements TipOffSelectListener {
    final MyAttentionFinishFragment fragment;
    AttentionTipOffClickListener(MyAttentionFinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onInfoSelected(CloudMine$TipOffInfo data) {
        // The analytics event is sent before the guards, so it is counted even when nothing opens.
        Analytics.onEvent("1038");
        // A detached fragment has no activity to build the Intent from, so the tap is dropped.
        if (fragment.getActivity() == null || data == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), DetailActivity.class);
        intent.putExtra("new_id", data.getId());
        fragment.startActivity(intent);
    }
}
