/*
 * Main-thread start of a scan: sets scanning to 1 and snapshots live listeners; ScanHandler posts
 * it just before ScanEndTask.
 */
package cn.com.zenvinia.library.LocalGallery.core;

import java.util.List;

final class ScanStartTask implements Runnable {
	final GalleryScanner scanner;

	ScanStartTask(GalleryScanner scanner) {
		this.scanner = scanner;
	}


	@Override
	public final void run() {
		this.scanner.scanning = 1;
		List<ScanListener> listeners = this.scanner.getListeners();
		if (listeners != null) {
			for (ScanListener listener : listeners) {

			}
		}
	}
}
