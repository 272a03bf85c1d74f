/*
 * Click handler that closes the prize detail page by calling finish on the PrizeDetailActvity it
 * was built with.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * 类名称：PrizeDetailCloseListener
 * 类描述：奖品详情页面关闭页面监听器
 */
final class PrizeDetailCloseListener implements android.view.View.OnClickListener
{
	final PrizeDetailActvity activity;
    
    PrizeDetailCloseListener(PrizeDetailActvity prizedetailactvity)
    {
        activity = prizedetailactvity;
        Class<Hack> hackClass = Hack.class;
    }

    public final void onClick(View view)
    {
    	activity.finish();
    }
}
