/*
 * Receives the comma-separated reason types chosen when a report is submitted.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

interface ReportSubmitListener {
	void onSubmit(String reportTypes);
}
