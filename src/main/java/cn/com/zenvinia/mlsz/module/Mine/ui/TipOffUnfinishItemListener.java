/*
 * Handles taps on an unfinished tip-off: the item opens DetailActivity and the appraise button
 * opens ExclaimActivity, both with the item's id under "new_id"; unlike the finished-list
 * listener, no "flag" extra is added.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DetailActivity;
import cn.com.zenvinia.mlsz.module.Disclose.ui.ExclaimActivity;
import cn.com.zenvinia.mlsz.protocol.CloudMine$TipOffInfo;

final class TipOffUnfinishItemListener implements TipOffActionListener {
	final TipOffUnfinishFragment fragment;

	TipOffUnfinishItemListener(TipOffUnfinishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(CloudMine$TipOffInfo info) {
		// Both handlers record the same Analytics event, and it is logged before the checks, even
		// when nothing opens.
		Analytics.onEvent("1033");

		if (fragment.getActivity() != null && info != null) {

			Intent intent = new Intent(fragment.getActivity(), DetailActivity.class);
			intent.putExtra("new_id", info.getId());
			fragment.startActivity(intent);
		}
	}

	@Override
	public final void onAppraiseClick(CloudMine$TipOffInfo info) {
		Analytics.onEvent("1033");
		// Only items whose is_appraise is 0 open the appraisal screen.
		if (info != null && info.getIs_appraise() == 0) {
			Intent intent = new Intent(fragment.getActivity(), ExclaimActivity.class);
			intent.putExtra("new_id", info.getId());
			fragment.startActivity(intent);
		}
	}
}
