/*
 * Handler on the ScanWorker looper. Message 0 posts ScanStartTask then ScanEndTask to the main
 * handler, which runs them in that order; every other code is ignored.
 */
package cn.com.zenvinia.library.LocalGallery.core;

import android.os.Looper;
import android.os.Message;

import cn.com.zenvinia.library.base.UIHandler;

final class ScanHandler extends UIHandler {
	final GalleryScanner scanner;

	ScanHandler(GalleryScanner scanner, Looper looper) {
		super(looper);
		this.scanner = scanner;
	}

	@Override
	public final void handleMessage(Message msg) {
		GalleryScanner scanner = this.scanner;
		int what = msg.what;
		Object obj = msg.obj;
		switch (what) {
			case 0:
				scanner.mainHandler.post(new ScanStartTask(scanner));
				scanner.mainHandler.post(new ScanEndTask(scanner));
				return;
			default:
				return;
		}
	}
}
