/*
 * Click handler for one nearby row that holds that row's item. It reads adapter.itemClickListener
 * at click time, so a callback set after binding still receives the tap, and a null callback
 * ignores it.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ExplodeInfo;

final class NearbyItemClickListener implements View.OnClickListener {
	final NearbyAdapter adapter;private final CloudDisclose$ExplodeInfo info;

	NearbyItemClickListener(NearbyAdapter adapter, CloudDisclose$ExplodeInfo info) {
		this.adapter=adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (adapter.itemClickListener != null)
			adapter.itemClickListener.onItemClick(info);
	}
}
