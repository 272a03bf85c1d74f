package cn.com.zenvinia.library.widgets.pictureflow;

/**
 * Turns a TransformImageView by pendingDegrees in small steps, one per frame, and then settles
 * it exactly on targetDegrees. The caller sets both, sets running and posts this to the view;
 * pendingDegrees is 0 again once the turn is done.
 */
public final class RotateRunnable implements Runnable {

	private static final int STEP_DEGREES = 10;
	private static final long FRAME_DELAY_MS = 16L;

	public final TransformImageView view;
	public int targetDegrees;
	public int pendingDegrees;
	public boolean running;

	public RotateRunnable(TransformImageView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (!running) {
			pendingDegrees = 0;
			return;
		}
		int step = Math.min(STEP_DEGREES, pendingDegrees);
		pendingDegrees -= step;
		if (pendingDegrees > 0) {
			view.setImageRotation(view.getImageRotation() + step);
			view.postDelayed(this, FRAME_DELAY_MS);
		} else {
			running = false;
			view.setImageRotation(targetDegrees);
		}
	}
}
