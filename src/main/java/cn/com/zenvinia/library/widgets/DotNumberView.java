/*
 * Draws count dots in a centred row, the one at position filled white and the rest
 * half-transparent white, sized from screen density so a dot has a 4dp radius with 12dp between
 * dots.
 */
package cn.com.zenvinia.library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, with the current page's dot filled white and the others dimmed;
 * setPosition(position, count) moves it.
 */
public class DotNumberView extends View {

	private static final int SELECTED_COLOR = 0xFFFFFFFF;
	private static final int NORMAL_COLOR = 0x80FFFFFF;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private final float spacing;
	private int position;
	private int count;

	public DotNumberView(Context context) {
		this(context, null);
	}

	public DotNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		radius = 4 * density;
		spacing = 12 * density;
	}

	public void setPosition(int position, int count) {
		this.position = position;
		this.count = count;
		// The width depends on count, so a new layout is requested as well as the redraw.
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Dots plus gaps plus padding: with density 2 and count 3 that is 3*16 + 2*24 = 96 pixels
		// before padding, and count 0 gives no negative gap.
		int width = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
		int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float total = count * 2 * radius + Math.max(0, count - 1) * spacing;
		// Centres the row in whatever width the parent granted, starting at the first dot's
		// centre.
		float x = (getWidth() - total) / 2 + radius;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
			canvas.drawCircle(x, y, radius, paint);
			x += 2 * radius + spacing;
		}
	}
}
