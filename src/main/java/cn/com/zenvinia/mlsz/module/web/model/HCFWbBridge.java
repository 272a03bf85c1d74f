/*
 * WebChromeClient that logs each page load progress report and forwards it to one optional
 * listener. WebActivity installs it and registers a WebProgressListener, which ends the
 * pull-to-refresh state when loading completes.
 */
package cn.com.zenvinia.mlsz.module.web.model;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.com.zenvinia.library.utils.LogUtils;
import cn.jiajixin.nuwa.Hack;

/**
 * 类描述：WebView的桥梁
 */
public class HCFWbBridge extends WebChromeClient {

	private HCFWbBridge$OnProgressChangedListener mOnProgressChangedListenner;
	private static final String TAG=HCFWbBridge.class.getSimpleName();

	public HCFWbBridge() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {

		LogUtils.verbose(TAG, "HCFWbBridge onProgressChanged newProgress = "+ newProgress);
		// The default WebChromeClient handling runs before the listener is notified.
		super.onProgressChanged(view, newProgress);
		// With no listener set, the progress is only logged; setting a new listener replaces the
		// previous one.
		if (mOnProgressChangedListenner != null) {
			mOnProgressChangedListenner.onProgressChanged(newProgress);
		}
	}

	public void setOnProgressChangedListener(HCFWbBridge$OnProgressChangedListener listener){
		this.mOnProgressChangedListenner=listener;
	}
}
