package cn.com.zenvinia.library.widgets.pictureflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * A TransformImageView the user works with the fingers, once setTransformEnabled(true): pinch
 * zooms between 1x and MAX_SCALE, a double tap switches between 1x and DOUBLE_TAP_SCALE, a drag
 * moves a zoomed picture, and a long press (when enabled) goes to the gesture listener. While the
 * picture is zoomed the pager set by setViewPager does not take the touches, so a drag moves the
 * picture instead of the page.
 */
public class MultiTransformImageView extends TransformImageView {

	private static final float MAX_SCALE = 4f;
	private static final float DOUBLE_TAP_SCALE = 2f;

	private boolean transformEnabled;
	private View viewPager;
	private LongPressListener longPressListener;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public MultiTransformImageView(Context context) {
		this(context, null);
	}

	public MultiTransformImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MultiTransformImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float scale = getScale();
				float factor = detector.getScaleFactor();
				if (scale * factor > MAX_SCALE) {
					factor = MAX_SCALE / scale;
				} else if (scale * factor < 1f) {
					factor = 1f / scale;
				}
				suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyTransform();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (getScale() > 1f) {
					suppMatrix.reset();
				} else {
					suppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
				}
				applyTransform();
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (getScale() > 1f) {
					suppMatrix.postTranslate(-distanceX, -distanceY);
					applyTransform();
					return true;
				}
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				if (longPressListener != null) {
					longPressListener.onLongPress();
				}
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return performClick();
			}
		});
	}

	/** The pager this picture lies in. */
	public void setViewPager(View viewPager) {
		this.viewPager = viewPager;
	}

	public void setOnGestureListener(LongPressListener listener) {
		longPressListener = listener;
	}

	/** Double taps zoom (see above); ScrollListener declares no callback, so it is not told. */
	public void setOnDoubleTapListener(ScrollListener listener) {
	}

	public void setIsLongpressEnabled(boolean enabled) {
		gestureDetector.setIsLongpressEnabled(enabled);
	}

	public void setTransformEnabled(boolean enabled) {
		transformEnabled = enabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!transformEnabled || getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		if (viewPager != null && viewPager.getParent() != null) {
			boolean keep = getScale() > 1f || event.getPointerCount() > 1;
			getParent().requestDisallowInterceptTouchEvent(keep);
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}
}
