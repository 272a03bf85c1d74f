/*
 * Tap handler for one goods cell. GoodsAdapter creates it with the adapter and the bound item, and
 * on click it passes that item's id to the adapter's current OnGoodsClickListener, if one is set.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudShopmall$GoodsInfo;
import cn.jiajixin.nuwa.Hack;

/**
 * 物品子项点击监听器
 */
final class GoodsItemClickListener implements android.view.View.OnClickListener{

	final GoodsAdapter adapter;
	final CloudShopmall$GoodsInfo goods;

	GoodsItemClickListener(GoodsAdapter goodsadapter,CloudShopmall$GoodsInfo goodsinfo)
    {
		adapter=goodsadapter;
		goods=goodsinfo;
        Class<Hack> hackClass = Hack.class;
    }
	
	public final void onClick(View view)
	{
		// The listener is looked up on each click rather than captured, so it may be set or
		// replaced after binding.
		if(adapter.listener!=null){
			adapter.listener.onGoodsClick(goods.getId());
		}
	}
}
