/*
 * Binds each status entry of a case's handling timeline to a row of the timeline_item layout, with
 * the first row drawn as the current status. getView inflates a row and its holder on first use
 * and at that moment records the layout's own text colors, overtime text and overtime visibility
 * into adapter fields. Every bind resets the row to those recorded defaults before applying the
 * entry's data, so a recycled row never keeps the red timeout styling, hidden overtime label or
 * highlight color left by an earlier position. timeoutFlag is read while binding and must be set
 * beforehand.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ComplaintStatueDetail;

/**
 * 案件当前处理状态列表适配器
 * */
public final class ComplaintStatusAdapter extends
		BaseListAdapter<CloudDisclose$ComplaintStatueDetail> {
	/**
	 * Highlight color for the first row, read from the C11 color resource once in the constructor.
	 */
	private int currentColor;
	/**
	 * Text colors as the row layout defines them, captured from a freshly inflated row and
	 * reapplied on each bind to undo per-row changes.
	 */
	private ColorStateList statusColors, orgColors, resultColors, overtimeColors, timeColors;
	/**
	 * Overtime label text as the layout defines it, restored before each bind because an overdue
	 * row rewrites it.
	 */
	private CharSequence overtimeText;
	/**
	 * Default overtime visibility, restored before each bind because a row whose timeout value is
	 * "0" hides the label.
	 */
	private int overtimeVisibility;
	/**
	 * Must equal "1" for an overdue entry to show its overtime time; it is dereferenced whenever
	 * an entry's timeout value is "1", so it has to be assigned before such rows are bound.
	 */
	String timeoutFlag;

	public ComplaintStatusAdapter(Context context) {
		super(context);
		currentColor = context.getResources().getColor(R.color.C11);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ComplaintStatusViewHolder holder;
		// The row is inflated without a parent and the holder is stored as its tag, so recycled
		// rows skip the findViewById calls.
		if (convertView == null) {
			holder = new ComplaintStatusViewHolder();
			convertView = inflater.inflate(R.layout.timeline_item,
					null);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.detail_timeline_view_statue);
			// Bold is set on the paint once per inflated row and stays with the view when it is
			// recycled.
			holder.statusView.getPaint().setFakeBoldText(true);
			holder.photosView = (TextView) convertView
					.findViewById(R.id.detail_timeline_photos);
			holder.orgView = (TextView) convertView
					.findViewById(R.id.detail_timeline_view_org);
			holder.resultView = (TextView) convertView
					.findViewById(R.id.detail_timeline_view_result);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.detail_timeline_view_time);
			holder.overtimeView = (TextView) convertView
					.findViewById(R.id.detail_timeline_overtime);
			holder.potView = convertView.findViewById(R.id.timeline_item_pot);
			// Defaults are recaptured from each new row; since every row comes from the same
			// layout, the values are the same each time.
			statusColors = holder.statusView.getTextColors();
			orgColors = holder.orgView.getTextColors();
			resultColors = holder.resultView.getTextColors();
			overtimeColors = holder.overtimeView.getTextColors();
			timeColors = holder.timeView.getTextColors();
			overtimeText = holder.overtimeView.getText();
			overtimeVisibility = holder.overtimeView.getVisibility();
			convertView.setTag(holder);
		} else {
			holder = (ComplaintStatusViewHolder) convertView.getTag();
		}

			CloudDisclose$ComplaintStatueDetail status = getItem(position);
			// A null item leaves the row exactly as it was last bound, including earlier data on a
			// recycled row.
			if (status != null) {
				holder.statusView.setTextColor(statusColors);
				holder.orgView.setTextColor(orgColors);
				holder.resultView.setTextColor(resultColors);
				holder.overtimeView.setTextColor(overtimeColors);
				holder.timeView.setTextColor(timeColors);
				holder.overtimeView.setText(overtimeText);
				holder.overtimeView.setVisibility(overtimeVisibility);
				holder.statusView.setText(status.getLink());
				holder.orgView.setText(getString(R.string.detail_current_org)
						+ status.getHandler());
				holder.resultView.setText(getString(R.string.handle_opinion)
						+ status.getRemark());
				holder.timeView.setText(status.getStatue_close_time());
				String isTimeOut = status.getIs_timeout();
				// Worked case: timeout "1" with timeoutFlag "1" shows the over_time label plus the
				// out time in red; timeout "0" hides the label; any other pairing keeps the
				// restored default text and visibility.
				if ("1".equals(isTimeOut) && timeoutFlag.equals("1")) {// 超时
					holder.overtimeView.setText(getString(R.string.over_time)
							+ status.getOut_time());
					holder.overtimeView.setTextColor(Color.RED);
				} else if ("0".equals(isTimeOut)) {
					holder.overtimeView.setVisibility(View.GONE);
				}

				// Position 0 is the current status: all five texts take currentColor, which
				// overrides any red set above, and the dot uses the current-pot shape; every later
				// row gets the normal dot.
				if (position == 0) {// 第一项(当前处理状态)
					holder.statusView.setTextColor(currentColor);
					holder.orgView.setTextColor(currentColor);
					holder.resultView.setTextColor(currentColor);
					holder.overtimeView.setTextColor(currentColor);
					holder.timeView.setTextColor(currentColor);
					holder.potView
							.setBackgroundResource(R.drawable.shape_disclose_detail_current_pot);
				} else {
					holder.potView
							.setBackgroundResource(R.drawable.shape_disclose_detail_normal_pot);
				}
			}

		return convertView;
	}

	/**
	 * Resolves strings through the application instance's resources, which lets this helper be
	 * static and independent of the adapter's context.
	 */
	private static String getString(int resId) {
		return AppApplication.instance.getResources().getString(resId);
	}
}
