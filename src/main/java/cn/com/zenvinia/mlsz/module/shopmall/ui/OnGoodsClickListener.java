/*
 * Callback through which GoodsAdapter reports the id of a tapped goods item.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

public interface OnGoodsClickListener{

	public void onGoodsClick(String goodsId);
}
