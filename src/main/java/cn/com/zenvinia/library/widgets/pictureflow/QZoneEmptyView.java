/*
 * An empty-state panel that inflates an icon-and-message layout and starts out hidden. When
 * autoSwitch is on and a content view is set, showing the panel hides that content, and any other
 * visibility shows it again. wrapView adds a new panel to a target's parent at full size, using
 * the target's layout params, and links the target as the panel's content view.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.mlsz.R;

public class QZoneEmptyView extends FrameLayout {
	private ImageView icon;
	private TextView message;
	private View contentView;
	private boolean autoSwitch;

	public QZoneEmptyView(Context context) {
		super(context);
		initView();
	}

	public QZoneEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		View rootView = inflate(getContext(),
				R.layout.qz_widget_default_empty_view, null);
		addView(rootView, params);
		icon = (ImageView) findViewById(R.id.empty_icon);
		message = (TextView) findViewById(R.id.empty_msg);
		// This runs before autoSwitch or contentView can be set, so it only hides the panel.
		this.setVisibility(GONE);
	}

	public void setContentView(View contentView) {
		this.contentView = contentView;
	}

	public void setIcon(int res) {
		this.icon.setImageResource(res);
	}

	public void setMessage(int res) {
		this.message.setText(res);
	}

	public void setMessage(String message) {
		this.message.setText(message);
	}

	public void setAutoSwitch(boolean enable) {
		this.autoSwitch = enable;
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == VISIBLE) {
			if (autoSwitch && contentView != null) {
				contentView.setVisibility(GONE);
			}
		} else {
			if (autoSwitch && contentView != null) {
				contentView.setVisibility(VISIBLE);
			}
		}
	}

	public static QZoneEmptyView wrapView(View target) {
		QZoneEmptyView ev = null;
		// A null target, or one without a ViewGroup parent, gives null.
		if (target == null) {

		} else {
			ViewParent expView = target.getParent();
			if (expView != null && expView instanceof ViewGroup) {
				ViewGroup container = (ViewGroup) expView;

				ev = new QZoneEmptyView(target.getContext());
				// The target's params are passed to addView so they suit this parent's type.
				// autoSwitch is left off, so the caller must enable it before the panel will hide
				// the target.
				ViewGroup.LayoutParams lp = target.getLayoutParams();
				lp.width = LayoutParams.MATCH_PARENT;
				lp.height = LayoutParams.MATCH_PARENT;
				container.addView(ev, lp);
				ev.setContentView(target);
			}
		}

		return ev;
	}
}
