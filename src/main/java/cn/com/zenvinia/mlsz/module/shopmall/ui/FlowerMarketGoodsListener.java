package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.content.Intent;

import cn.com.zenvinia.library.utils.Analytics;

/**
 * Opens the prize detail for a tapped grid item. An empty id makes that screen show a message and
 * close.
 */
final class FlowerMarketGoodsListener implements OnGoodsClickListener{
    final FlowerMarketActivity activity;

    FlowerMarketGoodsListener(FlowerMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGoodsClick(String goodsId) {
        Analytics.onEvent("1060");
        Intent intent = new Intent(activity,PrizeDetailActvity.class);
        intent.putExtra("key_goods_id",goodsId);
        activity.startActivity(intent);
    }
}
