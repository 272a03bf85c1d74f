/*
 * Handles a tap on one area cell: it redraws the adapter's grid, then, when the owning popup has a
 * listener, passes it the view with the bound area's name and id.
 */
package cn.com.zenvinia.library.widgets.picker;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$AreaBean;

final class AreaItemClickListener implements View.OnClickListener {
    final AreaAdapter adapter;

    final CloudDisclose$AreaBean area;

    AreaItemClickListener(AreaAdapter adapter, CloudDisclose$AreaBean area) {
        this.adapter = adapter;
        this.area = area;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyDataSetChanged();
        if (adapter.owner.listener != null) {
            adapter.owner.listener.onAreaClick(v, area.getName(), area.getId());
        }
    }
}
