/*
 * Click handler for the back control at the top of the receiver info page: a click finishes the
 * PerfectReceiveInfoActivity it was built with, closing that page.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * 类名称：PerfectReceiveFinishListener
 * 类描述：完善领奖信息页面点击顶部返回事件
 */
final class PerfectReceiveFinishListener implements android.view.View.OnClickListener 
{
	final PerfectReceiveInfoActivity activity;
    
    PerfectReceiveFinishListener(PerfectReceiveInfoActivity perfectreceiveinfoactivity)
    {
        activity = perfectreceiveinfoactivity;
        Class<Hack> hackClass = Hack.class;
    }
    
    public final void onClick(View view)
    {
    	activity.finish();
    }
}
