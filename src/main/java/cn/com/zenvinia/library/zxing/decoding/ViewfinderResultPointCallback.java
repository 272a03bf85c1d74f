/*
 * Forwards each candidate point the decoder reports to the viewfinder, which buffers it until its
 * next draw. With a null view, every report is ignored.
 */
package cn.com.zenvinia.library.zxing.decoding;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import cn.com.zenvinia.library.zxing.view.ViewfinderView;

/**
 * Shows the points the decoder finds on the viewfinder.
 */
final class ViewfinderResultPointCallback implements ResultPointCallback {

	private final ViewfinderView viewfinderView;

	ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
		this.viewfinderView = viewfinderView;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		if (viewfinderView != null) {
			viewfinderView.addPossibleResultPoint(point);
		}
	}
}
