package cn.com.zenvinia.library.zxing.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Closes the scanner when nothing has happened for five minutes, so that a forgotten scanner
 * does not keep the camera on. Each onActivity() starts the wait again. The owner calls cancel()
 * and executor.shutdown() when it is destroyed.
 */
public final class InactivityTimer {

	private static final long INACTIVITY_DELAY_SECONDS = 5 * 60;

	public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(
			new ThreadFactory() {
				@Override
				public Thread newThread(Runnable runnable) {
					Thread thread = new Thread(runnable, "InactivityTimer");
					thread.setDaemon(true);
					return thread;
				}
			});
	private final Activity activity;
	private ScheduledFuture<?> inactivityFuture;

	public InactivityTimer(Activity activity) {
		this.activity = activity;
		onActivity();
	}

	public void onActivity() {
		cancel();
		if (!executor.isShutdown()) {
			inactivityFuture = executor.schedule(new Runnable() {
				@Override
				public void run() {
					activity.finish();
				}
			}, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
		}
	}

	public void cancel() {
		if (inactivityFuture != null) {
			inactivityFuture.cancel(true);
			inactivityFuture = null;
		}
	}
}
