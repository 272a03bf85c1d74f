package cn.com.zenvinia.library.widgets;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The swipe-back layer: the page is the sliding panel, and behind it lie a shadow that follows
 * the panel's left edge and a backdrop that fades out as the panel slides away. Sliding can be
 * switched off (while a full-screen preview is up, say).
 */
public class SlidingPaneLayout2 extends SlidingPaneLayout {

	private View shadowView;
	private View bgView;
	private boolean slideEnable = true;
	private SlidingPaneLayout.PanelSlideListener listener;

	public SlidingPaneLayout2(Context context) {
		this(context, null);
	}

	public SlidingPaneLayout2(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
			@Override
			public void onPanelSlide(View panel, float slideOffset) {
				if (shadowView != null) {
					shadowView.setTranslationX(panel.getLeft() - shadowView.getWidth());
				}
				if (bgView != null) {
					bgView.setAlpha(1f - slideOffset);
				}
				if (listener != null) {
					listener.onPanelSlide(panel, slideOffset);
				}
			}

			@Override
			public void onPanelOpened(View panel) {
				if (listener != null) {
					listener.onPanelOpened(panel);
				}
			}

			@Override
			public void onPanelClosed(View panel) {
				if (listener != null) {
					listener.onPanelClosed(panel);
				}
			}
		});
	}

	@Override
	public void setPanelSlideListener(SlidingPaneLayout.PanelSlideListener listener) {
		this.listener = listener;
	}

	public void setShadowView(View view) {
		shadowView = view;
	}

	public void setBgView(View view) {
		bgView = view;
	}

	public void setSlideEnable(boolean enable) {
		slideEnable = enable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return slideEnable && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return slideEnable && super.onTouchEvent(ev);
	}
}
