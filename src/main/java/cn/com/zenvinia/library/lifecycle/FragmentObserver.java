/*
 * Callbacks for lifecycle events of support-library fragments, one per step. Each receives the
 * fragment plus whatever that step carries, such as the inflater, container, view, host activity
 * or a state bundle. LifecycleDispatcher implements it to pass each event on to its fragment
 * observers.
 */
package cn.com.zenvinia.library.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentObserver {
	
	void onAttached(Fragment fragment);

	void onFragmentCreated(Fragment fragment, Bundle savedInstanceState);

	void onViewInflated(Fragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState);

	void onActivityCreated(Fragment fragment, Bundle savedInstanceState);

	void onStarted(Fragment fragment);

	void onResumed(Fragment fragment);

	void onPaused(Fragment fragment);

	void onSaveState(Fragment fragment, Bundle outState);

	void onStopped(Fragment fragment);

	void onAttachedToActivity(Fragment fragment, Activity activity);

	void onDestroyed(Fragment fragment);

}
