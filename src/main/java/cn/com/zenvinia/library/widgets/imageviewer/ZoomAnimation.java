/*
 * Animates a zoom by scaleFactor from the view's current scale, position and focus point. It fixes
 * the start values and total change on the first step. Each later step interpolates them linearly
 * over a fixed time and passes scale and position to the listener. It reports the end once and
 * returns false when time is up.
 */
package cn.com.zenvinia.library.widgets.imageviewer;

import android.graphics.PointF;

public final class ZoomAnimation implements ImageAnimation {
	float focusX;
	float focusY;
	float scaleFactor;
	boolean firstFrame = true;
	private long duration = 200;
	long elapsed = 0;
    private float startX;
    private float startY;
    private float startScale;
    private float deltaX;
    private float deltaY;
    private float deltaScale;
    ZoomListener listener;

	@Override
	public final boolean onAnimationStep(GestureImageView view, long deltaTime) {
		// The start and the total change are fixed once here, so later steps only interpolate.
		if (firstFrame) {
			firstFrame = false;
			startX = view.getImageX();
			startY = view.getImageY();
			startScale = view.getScale();
			float endScale = startScale * scaleFactor;
			// Zooming in keeps the focal point in place; zooming out
			// moves the image toward the center of the view.
			deltaScale = endScale - startScale;
			// The vector runs from the focus to the image position, and its length is multiplied
			// by scaleFactor. With focus (100,100), image at (50,100) and factor 2, the angle is
			// π, the length becomes 100 and the end is (0,100), so deltaX is -50.
			if (deltaScale > 0) {
				PolarVector vector = new PolarVector();
				vector.setStart(new PointF(focusX, focusY));
				vector.setEnd(new PointF(startX, startY));
				vector.computeAngle();
				vector.length = scaleFactor * vector.computeLength();
				vector.updateEnd();
				deltaX = vector.end.x - startX;
				deltaY = vector.end.y - startY;
			} else {
				// A zoom that shrinks or keeps the scale heads for the view's center.
				deltaX = view.getCenterX() - startX;
				deltaY = view.getCenterY() - startY;
			}
		}
		elapsed += deltaTime;
		// elapsed is added before this, so a zero-length first step gives alpha 0.
		float alpha = elapsed / (float) duration;
		if (alpha < 1) {
			// At alpha 0 no update is sent, because the image is still at its start values.
			if (alpha > 0) {
				float scale = startScale + alpha * deltaScale;
				float x = startX + alpha * deltaX;
				float y = startY + alpha * deltaY;
				if (listener != null) {
					listener.onZoomUpdate(scale, x, y);
				}
			}
			return true;
		} else {
			// The last step applies the full change exactly. onAnimationEnd is called only when a
			// listener is set.
			float scale = startScale + deltaScale;
			float x = startX + deltaX;
			float y = startY + deltaY;
			if (listener != null) {
				listener.onZoomUpdate(scale, x, y);
				listener.onAnimationEnd();
			}
			return false;
		}
	}
}
