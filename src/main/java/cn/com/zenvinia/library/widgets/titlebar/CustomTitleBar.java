package cn.com.zenvinia.library.widgets.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Title bar laid over a banner. Once setTransparentEnabled(distance) is called it starts fully
 * transparent and turns opaque as the page scrolls down by distance pixels: its background fades
 * in, while the round backdrop behind the back button and the text shadow (which keeps the title
 * readable on the picture) fade out.
 */
public class CustomTitleBar extends RelativeLayout {

	private static final float SHADOW_RADIUS = 4f;

	private View backgroundView;
	private TextView titleTextView;
	private View backBackgroundView;
	private final List<TextView> shadowTextViews = new ArrayList<TextView>();
	private int textShadowColor;
	/** scroll distance over which the bar turns opaque; 0 = never transparent */
	private int transparentDistance;

	public CustomTitleBar(Context context) {
		super(context);
	}

	public CustomTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** The back button. */
	public void setBackgroundView(View view) {
		backgroundView = view;
	}

	public void setTitleTextView(TextView view) {
		titleTextView = view;
	}

	/** The backdrop behind the back button, shown while the bar is transparent. */
	public void setBackBackgroundView(View view) {
		backBackgroundView = view;
	}

	public void setShadowTextView(TextView view) {
		if (view != null && !shadowTextViews.contains(view)) {
			shadowTextViews.add(view);
		}
	}

	public void setTextShadowColor(int color) {
		textShadowColor = color;
	}

	public void setTransparentEnabled(int distance) {
		transparentDistance = distance;
		updateTransparency(0);
	}

	/** The page scrolled to y. */
	public void onScroll(int y) {
		updateTransparency(y);
	}

	public void updateTransparency(int scrollY) {
		if (transparentDistance <= 0) {
			return;
		}
		float ratio = Math.max(0f, Math.min(1f, (float) scrollY / transparentDistance));
		Drawable background = getBackground();
		if (background != null) {
			background.mutate().setAlpha((int) (255 * ratio));
		}
		if (backBackgroundView != null) {
			backBackgroundView.setAlpha(1f - ratio);
		}
		for (TextView view : shadowTextViews) {
			view.setShadowLayer(SHADOW_RADIUS * (1f - ratio), 0, 0, textShadowColor);
		}
	}
}
