/*
 * Callbacks for activity lifecycle events, one per step, each receiving the activity and, for
 * create and save, its state bundle.
 */
package cn.com.zenvinia.library.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityObserver {
	
	void onCreated(Activity activity, Bundle state);

	void onStarted(Activity activity);

	void onResumed(Activity activity);

	void onPaused(Activity activity);

	void onStopped(Activity activity);

	void onSaveInstanceState(Activity activity, Bundle outState);

	void onDestroyed(Activity activity);

}
