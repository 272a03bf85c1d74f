/*
 * Runs whenever the area popup closes. It undoes what opening the popup did: it clears the
 * fragment's popup reference, turns the arrow back to 0 degrees and hides the ghost view.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;
import android.widget.PopupWindow;

final class AreaPopupDismissListener implements PopupWindow.OnDismissListener {
	final DiscloseFragment2 fragment;

	AreaPopupDismissListener(DiscloseFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDismiss() {
		fragment.areaPopup = null;
		fragment.areaArrow.setRotation(0);
		fragment.ghostView.setVisibility(View.GONE);
	}
}
