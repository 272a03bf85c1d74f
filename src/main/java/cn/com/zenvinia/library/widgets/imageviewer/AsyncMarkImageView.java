package cn.com.zenvinia.library.widgets.imageviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView for album grids whose picture is loaded later: over the picture it can draw a
 * foreground (covering the whole view, e.g. a selected tint) and a mark placed as the Markable
 * attributes say (e.g. the selection number badge).
 */
public class AsyncMarkImageView extends ImageView implements Markable {

	private final MarkableHelper markableHelper;
	private Drawable foreground;

	public AsyncMarkImageView(Context context) {
		this(context, null);
	}

	public AsyncMarkImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AsyncMarkImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		markableHelper = new MarkableHelper(this, attrs);
	}

	/** Drawn over the whole picture; null for none. */
	public void setForeground(Drawable drawable) {
		if (foreground != drawable) {
			foreground = drawable;
			invalidate();
		}
	}

	public void setMarker(Drawable drawable) {
		markableHelper.setDrawable(drawable);
	}

	public void setMarkerVisible(boolean visible) {
		markableHelper.setMarked(visible);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		markableHelper.needsLayout = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (foreground != null) {
			foreground.setBounds(0, 0, getWidth(), getHeight());
			foreground.draw(canvas);
		}
		if (markableHelper.shouldDraw()) {
			if (markableHelper.needsLayout) {
				markableHelper.updateBounds();
				markableHelper.needsLayout = false;
			}
			int saveCount = canvas.save();
			canvas.translate(markableHelper.getDrawLeft(), markableHelper.getDrawTop());
			markableHelper.drawable.draw(canvas);
			canvas.restoreToCount(saveCount);
		}
	}
}
