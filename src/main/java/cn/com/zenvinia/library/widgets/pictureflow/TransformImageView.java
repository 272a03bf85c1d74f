package cn.com.zenvinia.library.widgets.pictureflow;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that places its picture itself: fitted and centred in the view, then turned by
 * the image rotation (a turned picture is fitted as turned) and zoomed and moved by the user
 * transform. A zoomed picture is kept covering the view where it is large enough; a small one
 * stays centred. resetTransform() drops zoom, move and rotation.
 */
public class TransformImageView extends ImageView {

	/** Turns the picture in steps; created on first use. */
	public RotateRunnable rotateRunnable;

	private final Matrix baseMatrix = new Matrix();
	/** the user's zoom and move */
	protected final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF rect = new RectF();
	private float imageRotation;

	public TransformImageView(Context context) {
		this(context, null);
	}

	public TransformImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setScaleType(ScaleType.MATRIX);
	}

	@Override
	public void setScaleType(ScaleType scaleType) {
		// The view positions the picture itself.
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// The parent constructor may set a drawable before the matrices exist; setFrame places it later.
		if (suppMatrix != null) {
			resetTransform();
		}
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		boolean changed = super.setFrame(l, t, r, b);
		if (changed) {
			updateBaseMatrix();
		}
		return changed;
	}

	/** Back to the fitted, unturned picture. */
	public void resetTransform() {
		suppMatrix.reset();
		imageRotation = 0;
		updateBaseMatrix();
	}

	public float getImageRotation() {
		return imageRotation;
	}

	/** Turns the picture clockwise by degrees from upright; the user transform is dropped. */
	public void setImageRotation(float degrees) {
		imageRotation = degrees;
		suppMatrix.reset();
		updateBaseMatrix();
	}

	/** The user zoom (1 = fitted). */
	public float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
				+ values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
	}

	private void updateBaseMatrix() {
		Drawable drawable = getDrawable();
		baseMatrix.reset();
		int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		if (drawable != null && viewWidth > 0 && viewHeight > 0
				&& drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			int width = drawable.getIntrinsicWidth();
			int height = drawable.getIntrinsicHeight();
			baseMatrix.postRotate(imageRotation, width / 2f, height / 2f);
			RectF src = new RectF(0, 0, width, height);
			baseMatrix.mapRect(src);
			Matrix fit = new Matrix();
			fit.setRectToRect(src, new RectF(getPaddingLeft(), getPaddingTop(),
					getPaddingLeft() + viewWidth, getPaddingTop() + viewHeight), Matrix.ScaleToFit.CENTER);
			baseMatrix.postConcat(fit);
		}
		applyTransform();
	}

	/** Shows the picture with the current transform, kept in place as the class comment says. */
	protected void applyTransform() {
		Drawable drawable = getDrawable();
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		if (drawable != null) {
			rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawMatrix.mapRect(rect);
			int width = getWidth();
			int height = getHeight();
			float dx = 0;
			float dy = 0;
			if (rect.width() <= width) {
				dx = (width - rect.width()) / 2 - rect.left;
			} else if (rect.left > 0) {
				dx = -rect.left;
			} else if (rect.right < width) {
				dx = width - rect.right;
			}
			if (rect.height() <= height) {
				dy = (height - rect.height()) / 2 - rect.top;
			} else if (rect.top > 0) {
				dy = -rect.top;
			} else if (rect.bottom < height) {
				dy = height - rect.bottom;
			}
			suppMatrix.postTranslate(dx, dy);
			drawMatrix.set(baseMatrix);
			drawMatrix.postConcat(suppMatrix);
		}
		setImageMatrix(drawMatrix);
	}
}
