/*
 * Moves the image in a straight line from where it is on the first step to a fixed end point, over
 * a fixed time. Each step reports the in-between position to the listener, and the return value
 * says whether more steps are needed.
 */
package cn.com.zenvinia.library.widgets.imageviewer;

public final class PositionAnimation implements ImageAnimation {
	private float startX;
	private float startY;
	private float endX;
	private float endY;
	private boolean firstFrame = true;
	private long duration = 100;
	private long elapsed = 0;
    PositionListener listener;

	@Override
	public final boolean onAnimationStep(GestureImageView view, long deltaTime) {
		elapsed += deltaTime;
		if (firstFrame) {
			firstFrame = false;
			// The start is read from the view on the first step, not when the animation is built.
			startX = view.getImageX();
			startY = view.getImageY();
		}
		if (elapsed < duration) {
			// Linear progress; at 50 ms of 100, alpha is 0.5 and the position is halfway.
			float alpha = (float) elapsed / duration;
			float x = startX + alpha * (endX - startX);
			float y = startY + alpha * (endY - startY);
			if (listener != null) {
				listener.onPositionUpdate(x, y);
			}
			return true;
		} else {
			if (listener != null) {
				listener.onPositionUpdate(endX, endY);
			}
			return false;
		}
	}
}
