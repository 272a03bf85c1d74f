/*
 * Click handler that opens the prize detail screen for the goods id held by an
 * ExchangedInfoAcitity, passing it under the key_goods_id extra.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

final class ExchangedGoodsDetailListener implements View.OnClickListener{
    final ExchangedInfoAcitity activity;

    ExchangedGoodsDetailListener(ExchangedInfoAcitity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Reads goodsId at click time, so taps made while it is null or empty do nothing.
        if(!TextUtils.isEmpty(activity.goodsId)) {
            Intent intent = new Intent(activity,PrizeDetailActvity.class);

            intent.putExtra("key_goods_id",activity.goodsId);
            activity.startActivity(intent);
        }
    }
}
