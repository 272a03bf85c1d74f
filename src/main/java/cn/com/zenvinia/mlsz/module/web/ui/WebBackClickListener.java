/*
 * Click handler for the back arrow that WebActivity passes to setBackButtonShow; a click finishes
 * that activity.
 */
package cn.com.zenvinia.mlsz.module.web.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * 返回操作的点击监听器
 */
final class WebBackClickListener implements android.view.View.OnClickListener{
	final WebActivity activity;
    
	WebBackClickListener(WebActivity activity){
		this.activity=activity;
		Class<Hack> hackClass = Hack.class;
	}
    
    public final void onClick(View view)
    {
    	activity.finish();
    }
}
