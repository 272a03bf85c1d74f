/*
 * Draws a line one density-pixel thick along the bottom of the field after the normal text, light
 * grey, or darker grey while focused.
 */
package cn.com.zenvinia.library.widgets.EditText;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field drawn with a thin line under it instead of a box; the line darkens while the
 * field has focus.
 */
public class UnderLineEditText extends EditText {

	private static final int LINE_COLOR = 0xFFDDDDDD;
	private static final int FOCUSED_LINE_COLOR = 0xFF999999;

	private final Paint linePaint = new Paint();

	public UnderLineEditText(Context context) {
		this(context, null);
	}

	public UnderLineEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public UnderLineEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		linePaint.setColor(isFocused() ? FOCUSED_LINE_COLOR : LINE_COLOR);
		// The canvas follows the text scroll, so adding getScrollY and getScrollX keeps the line
		// at the visible bottom edge; subtracting the stroke width keeps it inside the view.
		float y = getHeight() - linePaint.getStrokeWidth() + getScrollY();
		canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, linePaint);
	}
}
