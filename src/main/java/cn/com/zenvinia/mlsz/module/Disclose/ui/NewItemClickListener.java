/*
 * Click handler for one row of the latest list that holds that row's item. It looks up
 * adapter.itemClickListener only when clicked, so a null callback simply drops the tap.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ExplodeInfo;

final class NewItemClickListener implements View.OnClickListener {
	final NewAdapter adapter;private final CloudDisclose$ExplodeInfo info;

	NewItemClickListener(NewAdapter adapter, CloudDisclose$ExplodeInfo info) {
		this.adapter=adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (adapter.itemClickListener != null)
			adapter.itemClickListener.onItemClick(info);
	}
}
