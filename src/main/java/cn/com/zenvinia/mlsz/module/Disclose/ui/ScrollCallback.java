/*
 * Lets a page move the shared title bar by a scroll offset, or reset it to fully shown.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

public interface ScrollCallback {
	void scrollTitleBar(int offset);

	void resetTitleBar();
}
