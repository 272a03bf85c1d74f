/*
 * Main-thread end of a scan: resets scanning to 0, walks a snapshot of live listeners, then clears
 * every registration under the listeners lock.
 */
package cn.com.zenvinia.library.LocalGallery.core;

import java.util.List;

final class ScanEndTask implements Runnable {
	final GalleryScanner scanner;

	ScanEndTask(GalleryScanner scanner) {
		this.scanner = scanner;
	}

	@Override
	public final void run() {
		this.scanner.scanning = 0;
		List<ScanListener> listeners = this.scanner.getListeners();
		if (listeners != null) {
			for (ScanListener listener : listeners) {
			}
		}
		synchronized (this.scanner.listeners) {
			this.scanner.listeners.clear();
		}
	}
}
