/*
 * Callback that receives page load progress forwarded by HCFWbBridge.
 */
package cn.com.zenvinia.mlsz.module.web.model;

public interface HCFWbBridge$OnProgressChangedListener {
	public void onProgressChanged(int newProgress);
}
