/*
 * Click handler for the flower market's tips dialog: a click calls hideTipsDialog on the
 * FlowerMarketActivity passed to the constructor, and does nothing else.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * 类名称：FlowerMarketTipsClickListener
 * 类描述：花花市场页面提示点击监听事件
 */
final class FlowerMarketTipsClickListener implements android.view.View.OnClickListener
{
	final FlowerMarketActivity activity;
    
    FlowerMarketTipsClickListener(FlowerMarketActivity flowermarketactivity)
    {
        activity = flowermarketactivity;
        Class<Hack> hackClass = Hack.class;
    }
    
    public final void onClick(View view)
    {
    	activity.hideTipsDialog();
    }
}
