/*
 * Caches the text views and status dot of one timeline row so ComplaintStatusAdapter can rebind
 * recycled rows.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;
import android.widget.TextView;

final class ComplaintStatusViewHolder {
	TextView statusView;
	TextView photosView;
	TextView orgView;
	TextView resultView;
	TextView timeView;
	TextView overtimeView;
	View potView;
}
