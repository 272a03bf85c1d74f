/*
 * Shows a centered dialog where the user picks one or more report reasons from a grid and submits
 * them. ReportReasonAdapter renders six fixed reasons and, through ReportReasonClickListener,
 * reports each toggle to onReasonChecked, which records it in selectedReasons and enables the
 * submit button only while at least one reason is on. A submit click joins the chosen reason types
 * into a comma-separated string and hands it to submitListener. Instances come from create, which
 * supplies the context onCreate needs; submitListener must be set before a submit click.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.SafeDialog;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Disclose.model.ReportBaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 举报理由
 * */
public final class ReportDialog extends SafeDialog implements
		View.OnClickListener, ReportReasonListener {

	/**
	 * Receives the joined reason types on submit; it is called without a null check, so it has to
	 * be assigned before the button can be clicked.
	 */
	ReportSubmitListener submitListener;
	private Context context;
	/**
	 * Maps a grid position to the chosen reason's type, or to -1 once that position is toggled
	 * off; entries are never removed, so -1 marks a cleared choice.
	 */
	private HashMap<Integer, Integer> selectedReasons = new HashMap<Integer, Integer>();
	private TextView submitButton;
	private ColorStateList disabledTextColor;
	/**
	 * Whether any reason is currently on, recomputed on every toggle.
	 */
	private boolean selected = false;
	/**
	 * Button padding in pixels, converted once from 5 dp and 10 dp and reapplied after each
	 * background change, because setting a background resource can replace the view's padding.
	 */
	private int smallPaddingPx;
	private int largePaddingPx;

	/**
	 * Private, so dialogs are built through create, which also fills in the context field used by
	 * onCreate.
	 */
	private ReportDialog(Context context) {
		super(context, R.style.base_alert_dialog);
		Resources res = AppApplication.instance.getResources();
		disabledTextColor = res.getColorStateList(R.color.text_gray);
		smallPaddingPx = DisplayUtil.dpToPxInt(5.0F);
		largePaddingPx = DisplayUtil.dpToPxInt(10.0F);
	}

	/**
	 * Sets the window to the full screen width here; onCreate later narrows it to 90% of the
	 * display.
	 */
	public static ReportDialog create(Context context) {
		ReportDialog dialog = new ReportDialog(context);
		dialog.setCanceledOnTouchOutside(true);
		dialog.context = context;
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialog_center_show_animation_style);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = DisplayUtil.getScreenWidth();
		dialog.getWindow().setAttributes(lp);
		return dialog;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_exclaim, null);
		setContentView(view);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// 设置宽度
		params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
		window.setAttributes(params);
		GridView gridView = (GridView) view.findViewById(R.id.gridview);
		ReportReasonAdapter adapter = new ReportReasonAdapter(context);
		adapter.listener = this;
		gridView.setAdapter(adapter);
		// The reasons are fixed with types 1 to 6; the type, not the grid position, is what gets
		// submitted.
		List<ReportBaseBean> list = new ArrayList<ReportBaseBean>();
		list.add(new ReportBaseBean(1, "广告"));
		list.add(new ReportBaseBean(2, "反动"));
		list.add(new ReportBaseBean(3, "色情"));
		list.add(new ReportBaseBean(4, "案件重复"));
		list.add(new ReportBaseBean(5, "与事实不符"));
		list.add(new ReportBaseBean(6, "其他问题"));
		adapter.setItems(list);
		submitButton = (TextView) view.findViewById(R.id.btn_submit);
		// The button starts gray and disabled, matching the state onReasonChecked sets when
		// nothing is selected.
		submitButton.setTextColor(disabledTextColor);
		submitButton.setBackgroundResource(R.drawable.editext_round_bg);
		submitButton.setPadding(largePaddingPx, smallPaddingPx, largePaddingPx,
				smallPaddingPx);
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			// Collects the type of every entry that is not -1, each followed by a comma, in
			// HashMap iteration order; selected is reset first and not set inside the loop, so
			// every entry is visited.
			Iterator<Map.Entry<Integer, Integer>> iterator = selectedReasons
					.entrySet().iterator();
			selected = false;
			String str = "";
			while (iterator.hasNext() && !selected) {
				Map.Entry<Integer, Integer> entry = iterator.next();
				int value = entry.getValue();
				if (value >= 0) {
					str += value + ",";
				}
			}
			// Drops the trailing comma: types 1 and 3 chosen with another position cleared give
			// "1,3," then "1,3". The button is only enabled while some entry is not -1, so the
			// string has content here.
			str = str.substring(0, str.length() - 1);
			submitListener.onSubmit(str);
			break;

		default:
			break;
		}
	}

	@Override
	public final void onReasonChecked(ReportBaseBean bean, int position,
			boolean selected) {
		if (selected) {
			// Stores the toggle by grid position: on records the reason's type, off records -1.
			selectedReasons.put(position, bean.getType());
		} else {
			selectedReasons.put(position, -1);
		}
		// Scans until the first entry that is not -1; this.selected is written so the parameter of
		// the same name is left alone.
		Iterator<Map.Entry<Integer, Integer>> iterator = selectedReasons
				.entrySet().iterator();
		this.selected = false;
		while (iterator.hasNext() && !this.selected) {
			Map.Entry<Integer, Integer> entry = iterator.next();
			int value = entry.getValue();
			if (value >= 0) {
				this.selected = true;
			}
		}
		// Enabled uses black text and a black-bordered background; disabled returns to the gray
		// text and plain background set in onCreate.
		if (this.selected) {
			submitButton.setTextColor(Color.BLACK);
			submitButton
					.setBackgroundResource(R.drawable.editext_round_balckborder_bg);
			submitButton.setEnabled(true);
		} else {
			submitButton.setTextColor(disabledTextColor);
			submitButton.setBackgroundResource(R.drawable.editext_round_bg);
			submitButton.setEnabled(false);
		}
		submitButton.setPadding(largePaddingPx, smallPaddingPx, largePaddingPx,
				smallPaddingPx);
	}

}
