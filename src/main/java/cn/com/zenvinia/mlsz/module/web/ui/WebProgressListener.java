/*
 * Receives WebView load progress from HCFWbBridge on behalf of WebActivity and ends its
 * pull-to-refresh state once the page reports full progress.
 */
package cn.com.zenvinia.mlsz.module.web.ui;

import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.mlsz.module.web.model.HCFWbBridge$OnProgressChangedListener;
import cn.jiajixin.nuwa.Hack;

/**
 * 进度条改变
 */
final class WebProgressListener implements HCFWbBridge$OnProgressChangedListener{
	final WebActivity activity;
	
	WebProgressListener(WebActivity activity){
		this.activity=activity;
		Class<Hack> hackClass = Hack.class;
	}
	
	public final void onProgressChanged(int newProgress) {

		LogUtils.verbose(WebActivity.TAG, "onProgressChanged newProgress = "+ newProgress);
        // Values above 100 are clamped, so a report of 120 is handled as 100 and also completes
        // the refresh.
        int progress = (newProgress > 100 ? 100 : newProgress);
        // Anything below 100 is only logged; the refresh indicator stays until a full report
        // arrives.
        if (progress == 100) {
        	activity.refreshView.completeRefresh(true, false);
        }
	}

}
