/*
 * Toggles one reason cell between its normal and selected look on each click and tells the
 * adapter's listener the new state.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Disclose.model.ReportBaseBean;

final class ReportReasonClickListener implements View.OnClickListener {
	final ReportReasonAdapter adapter;
	final int position;
	final TextView textView;
	final ReportBaseBean bean;

	ReportReasonClickListener(ReportReasonAdapter adapter, int position,
			TextView textView, ReportBaseBean bean) {
		this.adapter = adapter;
		this.position = position;
		this.textView = textView;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		// Seeds the position as off on its first click, so the lookup below never unboxes a
		// missing value.
		if (!adapter.selectedMap.containsKey(position)) {
			adapter.selectedMap.put(position, false);
		}
		// A cell that is on returns to gray text and the plain background; one that is off takes
		// the C1 color and the red-bordered background. The result goes to both adapter.selected
		// and selectedMap.
		if (adapter.selectedMap.get(position)) {
			textView.setTextColor(adapter.normalTextColor);
			textView.setBackgroundResource(R.drawable.editext_round_bg);
			adapter.selected = false;
			adapter.selectedMap.put(position, adapter.selected);
		} else {
			textView.setTextColor(adapter.selectedTextColor);
			textView.setBackgroundResource(R.drawable.editext_round_redborder_bg);
			adapter.selected = true;
			adapter.selectedMap.put(position, adapter.selected);
		}
		// Padding is reapplied after the background change, and the listener is called last so it
		// sees the new state; adapter.listener must be set before any cell is clicked.
		textView.setPadding(0, adapter.paddingPx, 0, adapter.paddingPx);
		adapter.listener.onReasonChecked(bean, position, adapter.selected);
	}
}
