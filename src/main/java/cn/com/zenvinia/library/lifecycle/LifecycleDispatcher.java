/*
 * Process-wide hub that passes activity and fragment lifecycle events on to lists of observers.
 * register chooses the delivery path by platform version. Below API 14 the observer is stored in
 * activityObservers and is reached only when something calls this dispatcher's activity methods.
 * From API 14 it is wrapped in an ActivityCallbackBridge and registered with the Application, and
 * the activity methods here do nothing. Fragment methods are not version-gated. Every dispatch
 * copies its list under the list's lock, then calls the observers outside it.
 */
package cn.com.zenvinia.library.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleDispatcher implements ActivityObserver, FragmentObserver {

	/**
	 * Created eagerly at class load, so getInstance never returns null and needs no locking.
	 */
	private static final LifecycleDispatcher INSTANCE = new LifecycleDispatcher();

	public static LifecycleDispatcher getInstance() {
		return INSTANCE;
	}

	/**
	 * Read once when the class loads; the platform version cannot change while the process runs,
	 * so the chosen path stays fixed.
	 */
	private static final boolean legacyCallbacks = Build.VERSION.SDK_INT < 14;

	/**
	 * On API 14 and above no reference to the observer is kept here, because the Application holds
	 * the bridge instead. For example, on API 21 the observer gets events straight from the
	 * platform, while on API 10 it is appended to the list. There, registering the same observer
	 * twice adds it twice, and it is then called twice per event.
	 */
	public static void register(Application application, ActivityObserver observer) {
		if (legacyCallbacks) {
			// Locks the same list the snapshot methods lock, so an add cannot interleave with a
			// copy in progress.
			synchronized (INSTANCE.activityObservers) {
				INSTANCE.activityObservers.add(observer);
			}
		} else
			application.registerActivityLifecycleCallbacks(new ActivityCallbackBridge(observer));
	}

	private List<ActivityObserver> activityObservers = new ArrayList<ActivityObserver>();

	private List<FragmentObserver> fragmentObservers = new ArrayList<FragmentObserver>();

	private LifecycleDispatcher() {
	}

	/**
	 * The copy lets the loop run without holding the lock, so an observer added mid-dispatch or
	 * from another thread causes no ConcurrentModificationException and a slow observer does not
	 * block register. It returns null instead of an empty array, so every caller must null-check.
	 */
	private Object[] snapshotActivityObservers() {
		synchronized (activityObservers) {
			// With 0 observers no array is allocated; with 3 the array holds them in registration
			// order.
			return activityObservers.size() > 0 ? activityObservers.toArray() : null;
		}
	}

	private Object[] snapshotFragmentObservers() {
		synchronized (fragmentObservers) {
			return fragmentObservers.size() > 0 ? fragmentObservers.toArray() : null;
		}
	}

	@Override
	public final void onCreated(Activity activity, Bundle savedInstanceState) {
		// On API 14 and above this is a no-op, since observers get this event from their bridges
		// instead.
		if (legacyCallbacks) {
			Object[] os = snapshotActivityObservers();
			if (os != null) {
				for (Object o : os)
					((ActivityObserver) o).onCreated(activity, savedInstanceState);
			}
		}
	}

	@Override
	public final void onStarted(Activity activity) {
		if (legacyCallbacks) {
			Object[] os = snapshotActivityObservers();
			if (os != null) {
				for (Object o : os) {
					((ActivityObserver) o).onStarted(activity);
				}
			}
		}
	}

	@Override
	public final void onResumed(Activity activity) {
		if (legacyCallbacks) {
			Object[] os = snapshotActivityObservers();
			if (os != null) {
				for (Object o : os) {
					((ActivityObserver) o).onResumed(activity);
				}
			}
		}
	}

	@Override
	public final void onPaused(Activity activity) {
		if (legacyCallbacks) {
			Object[] os = snapshotActivityObservers();
			if (os != null) {
				for (Object o : os) {
					((ActivityObserver) o).onPaused(activity);
				}
			}
		}
	}

	@Override
	public final void onStopped(Activity activity) {
		if (legacyCallbacks) {
			Object[] os = snapshotActivityObservers();
			if (os != null) {
				for (Object o : os) {
					((ActivityObserver) o).onStopped(activity);
				}
			}
		}
	}

	@Override
	public final void onSaveInstanceState(Activity activity, Bundle outState) {
		if (legacyCallbacks) {
			Object[] os = snapshotActivityObservers();
			if (os != null) {
				for (Object o : os) {
					((ActivityObserver) o).onSaveInstanceState(activity, outState);
				}
			}
		}
	}

	@Override
	public final void onDestroyed(Activity activity) {
		if (legacyCallbacks) {
			Object[] os = snapshotActivityObservers();
			if (os != null) {
				for (Object o : os) {
					((ActivityObserver) o).onDestroyed(activity);
				}
			}
		}
	}

	// Fragment Callbacks

	@Override
	public final void onActivityCreated(Fragment fragment, Bundle savedInstanceState) {
		// Fragment events go to every observer in the snapshot on any API level, in list order; an
		// exception from one observer stops delivery to the rest.
		Object[] os = snapshotFragmentObservers();
		if (os != null) {
			for (int i = 0; i < os.length; i++) {
				((FragmentObserver) os[i]).onActivityCreated(fragment, savedInstanceState);
			}
		}
	}

	@Override
	public final void onAttachedToActivity(Fragment fragment, Activity activity) {
		Object[] os = snapshotFragmentObservers();
		if (os != null) {
			for (int i = 0; i < os.length; i++) {
				((FragmentObserver) os[i]).onAttachedToActivity(fragment, activity);
			}
		}
	}

	@Override
	public final void onDestroyed(Fragment fragment) {
		Object[] os = snapshotFragmentObservers();
		if (os != null) {
			for (int i = 0; i < os.length; i++) {
				((FragmentObserver) os[i]).onDestroyed(fragment);
			}
		}
	}

	@Override
	public final void onFragmentCreated(Fragment fragment, Bundle savedInstanceState) {
		Object[] os = snapshotFragmentObservers();
		if (os != null) {
			for (int i = 0; i < os.length; i++) {
				((FragmentObserver) os[i]).onFragmentCreated(fragment, savedInstanceState);
			}
		}
	}

	@Override
	public final void onAttached(Fragment fragment) {
		Object[] os = snapshotFragmentObservers();
		if (os != null) {
			for (int i = 0; i < os.length; i++) {
				((FragmentObserver) os[i]).onAttached(fragment);
			}
		}
	}

	@Override
	public final void onStarted(Fragment fragment) {
		Object[] os = snapshotFragmentObservers();
		if (os != null) {
			for (int i = 0; i < os.length; i++) {
				((FragmentObserver) os[i]).onStarted(fragment);
			}
		}
	}

	@Override
	public final void onResumed(Fragment fragment) {
		Object[] os = snapshotFragmentObservers();
		if (os != null) {
			for (int i = 0; i < os.length; i++) {
				((FragmentObserver) os[i]).onResumed(fragment);
			}
		}
	}

	@Override
	public final void onPaused(Fragment fragment) {
		Object[] os = snapshotFragmentObservers();
		if (os != null) {
			for (int i = 0; i < os.length; i++) {
				((FragmentObserver) os[i]).onPaused(fragment);
			}
		}
	}

	@Override
	public final void onSaveState(Fragment fragment, Bundle outState) {
		Object[] os = snapshotFragmentObservers();
		if (os != null) {
			for (int i = 0; i < os.length; i++) {
				((FragmentObserver) os[i]).onSaveState(fragment, outState);
			}
		}
	}

	@Override
	public final void onStopped(Fragment fragment) {
		Object[] os = snapshotFragmentObservers();
		if (os != null) {
			for (int i = 0; i < os.length; i++) {
				((FragmentObserver) os[i]).onStopped(fragment);
			}
		}
	}

	@Override
	public final void onViewInflated(Fragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Object[] os = snapshotFragmentObservers();
		if (os != null) {
			for (int i = 0; i < os.length; i++) {
				((FragmentObserver) os[i]).onViewInflated(fragment, inflater, container, savedInstanceState);
			}
		}
	}

	@Override
	public final void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
		Object[] os = snapshotFragmentObservers();
		if (os != null) {
			for (int i = 0; i < os.length; i++) {
				((FragmentObserver) os[i]).onViewCreated(fragment, view, savedInstanceState);
			}
		}
	}
}
