/*
 * Process-wide scanner holding a background looper thread and a weak listener list. The
 * constructor starts the "ScanWorker" thread and binds a ScanHandler to its looper. That handler
 * posts ScanStartTask and ScanEndTask to mainHandler, so they run on the main looper, where they
 * set scanning and read listeners through getListeners.
 */
package cn.com.zenvinia.library.LocalGallery.core;

import android.content.Context;
import android.os.Looper;

import cn.com.zenvinia.library.LocalGallery.model.FileInfo;
import cn.com.zenvinia.library.base.UIHandler;
import cn.com.zenvinia.library.monitor.MonitorThread;
import cn.com.zenvinia.library.utils.AlbumDirStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GalleryScanner {
	private static volatile GalleryScanner instance = null;
	private HashMap<String, FileInfo> fileMap = new HashMap<String, FileInfo>();
	private ArrayList<FileInfo> resultFiles = new ArrayList<FileInfo>();
	private ArrayList<FileInfo> pendingFiles = new ArrayList<FileInfo>();
	final UIHandler mainHandler = new UIHandler(Looper.getMainLooper());
	final ArrayList<WeakReference<ScanListener>> listeners = new ArrayList();
	public AlbumDirStore fileFinder;

	// 1 while a scan is running, 0 otherwise
	int scanning = 0;


	private MonitorThread workerThread;
	private UIHandler workerHandler;

	private GalleryScanner(Context context) {
		this.fileFinder = new AlbumDirStore(context);
		this.workerThread = new MonitorThread("ScanWorker");
		this.workerThread.start();
		this.workerHandler = new ScanHandler(this, this.workerThread.getLooper());
	}

	/**
	 * Double-checked locking on the volatile field; only the first call's context is used, and
	 * later calls return the existing instance.
	 */
	public static GalleryScanner getInstance(Context context) {
		if (instance != null) {
			return instance;
		}
		synchronized (GalleryScanner.class) {
			if (instance != null) return instance;
			return instance = new GalleryScanner(context);
		}
	}

	/**
	 * Returns null when the list is empty, else a new list of still-reachable listeners, which may
	 * be empty; copying under the lock lets callers iterate without holding it.
	 */
	final List<ScanListener> getListeners() {
		List<ScanListener> strongListeners = null;
		synchronized (this.listeners) {
			Iterator<WeakReference<ScanListener>> iter = this.listeners.iterator();
			if (this.listeners.size() > 0) {
				strongListeners = new ArrayList<>();
				while (iter.hasNext()) {
					WeakReference<ScanListener> ref = iter.next();
					ScanListener listener = ref == null ? null : ref.get();
					if (listener != null) {
						strongListeners.add(listener);
					}
				}
			}
		}
		return strongListeners;
	}


}
