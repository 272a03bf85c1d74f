/*
 * Confirm dialog callback for exchanging a prize. Cancel only hides the dialog. Confirm shows a
 * wait dialog and posts an ExchangeRequest to the scoregoods/exchange endpoint, with the
 * activity's goodsId and a quantity from getNumber. The activity is the weakly held response
 * callback.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.text.TextUtils;

import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.dialog.ConfirmListener;
import cn.com.zenvinia.mlsz.module.shopmall.api.ShopmallApi;
import cn.com.zenvinia.mlsz.module.shopmall.api.request.ExchangeRequest;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;

 final class PrizeExchangeCallback implements ConfirmListener {

	final PrizeDetailActvity activity;

	PrizeExchangeCallback(PrizeDetailActvity prizedetailactvity)
    {
		activity=prizedetailactvity;
        Class<Hack> hackClass = Hack.class;
    }
	
	@Override
	public void onCancel() {
		activity.hideConfirmDialog();
	}

	@Override
	public void onConfirm() {

		activity.showWaitDialog("兑换中...");
		ShopmallApi api = activity.shopmallApi;
		// getNumber always returns "1", so each confirmed exchange requests a single item.
		String number = getNumber();
		if (TextUtils.isEmpty(number)) {
		}
		ExchangeRequest request = new ExchangeRequest(activity.goodsId, number);
		// Task id 703 travels with the request; the receiver info request in
		// PerfectReceiveConfirmCallback uses 705.
		request.dbTaskId = 703;
		request.callback = new WeakReference<>(activity);
		request.url = ServerConfig.apiBaseUrl + "scoregoods/exchange";
		api.sendPostRequest(request);
		// Here the confirm dialog is hidden only after the request has been handed to the API,
		// with the wait dialog already showing.
		activity.hideConfirmDialog();
	}
	
	/**
	 * 
	 * 方法描述：获取当前兑换的数量
	 */
	private String getNumber(){
		return "1";
	}
}
