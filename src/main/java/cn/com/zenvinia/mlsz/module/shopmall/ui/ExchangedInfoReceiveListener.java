/*
 * Click handler that logs an analytics event and opens PerfectReceiveInfoActivity for the
 * activity's order id, expecting a result back.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.content.Intent;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;

final class ExchangedInfoReceiveListener implements View.OnClickListener{
    final ExchangedInfoAcitity activity;

    ExchangedInfoReceiveListener(ExchangedInfoAcitity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Analytics.onEvent("1063");
        Intent intent = new Intent(activity,PerfectReceiveInfoActivity.class);
        // The order id goes under key_goods_id, the key PerfectReceiveInfoActivity reads into its
        // goodsId.
        intent.putExtra("key_goods_id",activity.orderId);
        // Request code 100 marks this launch when the form returns RESULT_OK.
        activity.startActivityForResultByAnimation(intent,100);
    }
}
