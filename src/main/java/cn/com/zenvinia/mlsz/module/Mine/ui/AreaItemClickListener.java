/*
 * Click handler for one area row. It redraws the adapter's list, then reports the bound area's id
 * to the adapter's listener if one is set. With no listener, only the redraw happens.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$AreaBean;

final class AreaItemClickListener implements View.OnClickListener {

    final AreaChooseAdapter adapter;
    final CloudDisclose$AreaBean area;

    AreaItemClickListener(AreaChooseAdapter adapter, CloudDisclose$AreaBean area) {
        this.adapter = adapter;
        this.area = area;
    }

    @Override
    public final void onClick(View v) {

        adapter.notifyDataSetChanged();

        if (adapter.listener != null) {
            AreaSelectListener listener = adapter.listener;
            area.getName();
            listener.onAreaSelected(area.getId());
        }
    }
}
