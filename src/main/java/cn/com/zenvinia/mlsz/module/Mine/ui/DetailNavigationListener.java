/*
 * Opens DetailActivity for a tip-off item tapped in the finished-attention list, passing the
 * item's id as the "new_id" extra.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DetailActivity;
import cn.com.zenvinia.mlsz.protocol.CloudMine$TipOffInfo;

final class DetailNavigationListener implements TipOffSelectListener {

    final FinishedAttentionFragment fragment;

    DetailNavigationListener(FinishedAttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInfoSelected(CloudMine$TipOffInfo info) {

        // The analytics event is logged before the checks, so it fires even when the fragment is
        // detached or the item is null.
        Analytics.onEvent("1040");

        // A detached fragment has no activity to build the intent from.
        if (fragment.getActivity() == null || info == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(),
                DetailActivity.class);
        intent.putExtra("new_id",
                info.getId());
        fragment.startActivity(intent);
    }
}
