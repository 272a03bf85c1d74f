/*
 * Told each time a reason cell is toggled on or off, with its grid position.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import cn.com.zenvinia.mlsz.module.Disclose.model.ReportBaseBean;

interface ReportReasonListener {
	void onReasonChecked(ReportBaseBean bean, int position, boolean selected);
}
