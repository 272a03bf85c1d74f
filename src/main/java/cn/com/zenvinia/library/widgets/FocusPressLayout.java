package cn.com.zenvinia.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Clickable frame used as a button: it dims while pressed, and setBgChange switches it between
 * the active and the inactive look (the inactive one is greyed out and shows no press state).
 * Whether it takes clicks is left to setClickable, which the callers set alongside.
 */
public class FocusPressLayout extends FrameLayout {

	private static final float PRESSED_ALPHA = 0.7f;
	private static final float DISABLED_ALPHA = 0.5f;

	private boolean bgChange = true;

	public FocusPressLayout(Context context) {
		super(context);
		setClickable(true);
	}

	public FocusPressLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public FocusPressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setClickable(true);
	}

	/** true shows the active look, false the inactive one. */
	public void setBgChange(boolean change) {
		bgChange = change;
		updateAlpha();
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		updateAlpha();
	}

	private void updateAlpha() {
		if (!bgChange) {
			setAlpha(DISABLED_ALPHA);
		} else {
			setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
		}
	}
}
