/*
 * Shows report reasons as text cells and attaches a click handler to each cell that toggles its
 * look and reports the change to listener. Colors and padding are resolved once in the constructor
 * and read by ReportReasonClickListener, which also keeps each position's on/off state in
 * selectedMap.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Disclose.model.ReportBaseBean;

import java.util.HashMap;

/**
 * 举报理由列表适配器
 * */
public final class ReportReasonAdapter extends BaseListAdapter<ReportBaseBean> {

	/**
	 * Last toggle result written by a click handler, shared by all cells.
	 */
	boolean selected = false;
	ColorStateList normalTextColor;
	ColorStateList selectedTextColor;
	int paddingPx;
	ReportReasonListener listener;
	/**
	 * On/off state per grid position; a position missing from the map counts as off.
	 */
	HashMap<Integer, Boolean> selectedMap = new HashMap<Integer, Boolean>();

	public ReportReasonAdapter(Context context) {
		super(context);
		Resources res = AppApplication.instance.getResources();
		normalTextColor = res.getColorStateList(R.color.text_gray);
		selectedTextColor = res.getColorStateList(R.color.C1);
		paddingPx = DisplayUtil.dpToPxInt(5.0F);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_exclaim, null);
		}
		TextView textView = (TextView) convertView
				.findViewById(R.id.tv_item_tip);
		ReportBaseBean report = getItem(position);
		textView.setText(report.getName());
		// A new handler is attached on every bind, so a recycled cell acts for its current
		// position and reason.
		convertView.setOnClickListener(new ReportReasonClickListener(this,
				position, textView, report));
		return convertView;
	}

}
