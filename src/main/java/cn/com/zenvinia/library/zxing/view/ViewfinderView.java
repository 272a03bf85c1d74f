/*
 * Draws the scanner overlay from the camera manager's framing rectangle on each pass: a
 * translucent mask around the box, eight corner bars, a scan line that advances each pass, and the
 * decoder's candidate points scaled from preview coordinates into view coordinates. Points arrive
 * through addPossibleResultPoint, possibly from another thread, under the view's monitor. onDraw
 * swaps the list out under the same lock, so each batch is drawn once. Each onDraw that finds a
 * framing rectangle schedules its own next redraw, which keeps the animation running.
 */
package cn.com.zenvinia.library.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

import cn.com.zenvinia.library.zxing.camera.CameraManager;

/**
 * Laid over the camera preview: darkens everything outside the scan box, draws the box's
 * corners and a moving scan line, and shows the points the decoder reports. It redraws only the
 * box area while scanning.
 */
public final class ViewfinderView extends View {

	private static final long ANIMATION_DELAY = 50L;
	private static final int MASK_COLOR = 0x60000000;
	private static final int CORNER_COLOR = Color.GREEN;
	private static final int POINT_COLOR = 0xC0FFFF00;
	/**
	 * Cap on the number of points held between two draws.
	 */
	private static final int MAX_POINTS = 20;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();
	/**
	 * Top edge of the scan line in view pixels. The value -1 lies above any box with a
	 * non-negative top, so the first draw resets the line to frame.top.
	 */
	private int scanLineTop = -1;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		CameraManager cameraManager = CameraManager.getInstance();
		Rect frame = cameraManager == null ? null : cameraManager.getFramingRect();
		// With no camera manager or no framing rectangle, nothing is drawn and no redraw is
		// scheduled, so the animation stops until something else invalidates the view.
		if (frame == null) {
			return;
		}
		int width = getWidth();
		int height = getHeight();

		paint.setColor(MASK_COLOR);
		// Four rectangles cover everything outside the box: full-width bands above and below it,
		// and side strips only as tall as the box, so no area is painted twice.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		// Sizes scale with screen density. At density 2, each corner is two bars of 40 by 8 pixels
		// forming an L.
		int cornerLength = (int) (20 * density);
		int cornerWidth = (int) (4 * density);
		paint.setColor(CORNER_COLOR);
		canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
		canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
		canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
		canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
		canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
		canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
		canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

		// The scan line walks down the box and starts over at the top.
		if (scanLineTop < frame.top || scanLineTop >= frame.bottom - cornerWidth) {
			// The line resets when it is above the box (first draw, or the box moved) or has
			// reached the bottom corner bar. Example: top 100, bottom 400, density 2 gives
			// cornerWidth 8 and a step of 6, so the line goes 100, 106, ..., 394, then resets.
			scanLineTop = frame.top;
		} else {
			scanLineTop += (int) (3 * density);
		}
		// The line spans the gap between the side corner bars and is at least 1 pixel thick even
		// at low density.
		canvas.drawRect(frame.left + cornerWidth, scanLineTop, frame.right - cornerWidth,
				scanLineTop + Math.max(1, (int) (2 * density)), paint);

		List<ResultPoint> points;
		// A fresh list is swapped in instead of clearing the old one, so new points can be added
		// while this batch is drawn outside the lock.
		synchronized (this) {
			points = possibleResultPoints;
			possibleResultPoints = new ArrayList<ResultPoint>();
		}
		if (!points.isEmpty()) {
			// Points are treated as relative to the framing rectangle in the preview, so each is
			// scaled by view-box size over preview-box size. For example, a 600-pixel box over a
			// 300-pixel preview box doubles x.
			Rect previewFrame = cameraManager.getFramingRectInPreview();
			// A missing or empty preview rectangle would give a zero divisor, so this batch is
			// skipped and lost.
			if (previewFrame != null && previewFrame.width() > 0 && previewFrame.height() > 0) {
				float scaleX = frame.width() / (float) previewFrame.width();
				float scaleY = frame.height() / (float) previewFrame.height();
				paint.setColor(POINT_COLOR);
				for (ResultPoint point : points) {
					canvas.drawCircle(frame.left + point.getX() * scaleX, frame.top + point.getY() * scaleY,
							3 * density, paint);
				}
			}
		}

		// This redraw repeats about 20 times a second and drives the scan line. It is limited to
		// the box rectangle, so the mask outside is not repainted.
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}

	/** Clears the points and draws the viewfinder again. */
	public void drawViewfinder() {
		synchronized (this) {
			// Clearing under the lock keeps a concurrent add from racing it. The invalidate that
			// follows redraws the whole view, not just the box.
			possibleResultPoints.clear();
		}
		invalidate();
	}

	public void addPossibleResultPoint(ResultPoint point) {
		synchronized (this) {
			// Once the cap is reached, further points are dropped until onDraw takes the list.
			if (possibleResultPoints.size() < MAX_POINTS) {
				possibleResultPoints.add(point);
			}
		}
	}
}
