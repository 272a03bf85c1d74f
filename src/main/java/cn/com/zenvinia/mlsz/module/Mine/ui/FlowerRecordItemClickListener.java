/*
 * Opens the screen that a tapped flower record points to, choosing the activity from the record's
 * type and passing the record's obj_id under an extra key chosen per type.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;

import cn.com.zenvinia.mlsz.module.Activities.ui.ActivitiesDetailActivity;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DetailActivity;
import cn.com.zenvinia.mlsz.module.shopmall.ui.ExchangedInfoAcitity;
import cn.com.zenvinia.mlsz.protocol.CloudMine$MyFlowerDataAns;

final class FlowerRecordItemClickListener implements FlowerItemClickListener {
	final ExchangedFlowerFragment fragment;
	FlowerRecordItemClickListener(ExchangedFlowerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(CloudMine$MyFlowerDataAns ans) {
		// Nothing happens when the fragment has no activity to build the intent from, or when the
		// record is null.
		if (fragment.getActivity() != null && ans != null) {
			Intent intent = null;
			switch (ans.getType()) {
				// 1 爆料详情，2 活动详情，3 兑换订单详情
				case 1:
					intent = new Intent(fragment.getActivity(), DetailActivity.class);
					intent.putExtra("new_id", ans.getObj_id());
					break;
				case 2:
					intent = new Intent(fragment.getActivity(), ActivitiesDetailActivity.class);
					intent.putExtra("activities_id", ans.getObj_id());
					break;
				case 3:
					intent = new Intent(fragment.getActivity(), ExchangedInfoAcitity.class);
					intent.putExtra("key_order_id", ans.getObj_id());
					break;
				// Any other type leaves intent null, so a tap on such a record opens nothing.
				default:
					break;
			}

			if (intent != null) {
				fragment.startActivity(intent);
			}
		}
	}
}
