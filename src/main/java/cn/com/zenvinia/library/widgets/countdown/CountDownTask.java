package cn.com.zenvinia.library.widgets.countdown;

/**
 * The send-code countdown: 60 seconds, one tick a second.
 */
public abstract class CountDownTask extends CountDownHelper {

	public static final long TOTAL_MILLIS = 60000L;
	public static final long INTERVAL_MILLIS = 1000L;

	public CountDownTask() {
		super(TOTAL_MILLIS, INTERVAL_MILLIS);
	}
}
