package cn.com.zenvinia.library.widgets.countdown;

import android.os.CountDownTimer;

/**
 * Restartable countdown: start() runs the full length, startFrom(ms) resumes with ms left (used
 * when a screen reopens inside the lock time). Ticks arrive on the main thread with the time
 * left; cancel() stops them, and no onFinish follows a cancel.
 */
public abstract class CountDownHelper {

	private final long totalMillis;
	private final long intervalMillis;
	private CountDownTimer timer;

	public CountDownHelper(long totalMillis, long intervalMillis) {
		this.totalMillis = totalMillis;
		this.intervalMillis = intervalMillis;
	}

	public abstract void onTick(long millisLeft);

	public abstract void onFinish();

	public final void start() {
		startFrom(totalMillis);
	}

	public final void start(long millisLeft) {
		startFrom(millisLeft);
	}

	public final synchronized void startFrom(long millisLeft) {
		cancel();
		timer = new CountDownTimer(millisLeft, intervalMillis) {
			@Override
			public void onTick(long millisUntilFinished) {
				CountDownHelper.this.onTick(millisUntilFinished);
			}

			@Override
			public void onFinish() {
				CountDownHelper.this.onFinish();
			}
		};
		timer.start();
	}

	public final synchronized void cancel() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
