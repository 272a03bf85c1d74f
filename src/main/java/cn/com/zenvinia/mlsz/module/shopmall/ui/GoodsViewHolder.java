/*
 * Holds the child views of one goods grid cell, so GoodsAdapter can find them once at inflation
 * and reuse them whenever the cell is recycled. The adapter fills in the fields.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

/**
 * 类名称：GoodsViewHolder
 * 类描述：物品子项视图工具了
 */
final class GoodsViewHolder {

	final GoodsAdapter adapter;
	
	GoodsViewHolder(GoodsAdapter flowermarketgridviewadapter)
    {
        adapter=flowermarketgridviewadapter;
        Class<Hack> hackClass = Hack.class;
    }
	
	ImageView image;//图片
    TextView desc; //描述
    TextView price;//价格
    ImageView flag;//标识
    View layout;//布局
}
