/*
 * Adapts an ActivityObserver to the platform's Application.ActivityLifecycleCallbacks so it can be
 * registered directly with an Application. Each platform callback is passed unchanged to the
 * observer method of the same lifecycle step. Two bridges are equal when they wrap the same
 * observer instance.
 */
package cn.com.zenvinia.library.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

@TargetApi(14)
final class ActivityCallbackBridge implements Application.ActivityLifecycleCallbacks {

	/**
	 * Must be non-null: every callback and hashCode dereference it.
	 */
	private ActivityObserver delegate;

	public ActivityCallbackBridge(ActivityObserver activityObserver) {
		this.delegate = activityObserver;
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		delegate.onCreated(activity, savedInstanceState);
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		delegate.onStarted(activity);
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		delegate.onResumed(activity);
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		delegate.onPaused(activity);
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		delegate.onStopped(activity);
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		delegate.onSaveInstanceState(activity, outState);
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		delegate.onDestroyed(activity);
	}

	/**
	 * Compares the delegates by identity, so a bridge built later for the same observer equals one
	 * already registered.
	 */
	@Override
	public final boolean equals(Object o) {
		return this == o || (o instanceof ActivityCallbackBridge) && (((ActivityCallbackBridge) o).delegate == delegate);
	}

	/**
	 * Consistent with equals: bridges with the same delegate instance always share its hash.
	 */
	@Override
	public final int hashCode() {
		return delegate.hashCode();
	}
}
