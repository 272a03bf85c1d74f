/*
 * Confirm dialog callback for submitting prize receiver details. PerfectReceiveSubmitListener
 * builds it with the name and phone it has already validated and trimmed. Cancel only closes the
 * dialog. Confirm closes it, shows a wait dialog, and posts a ReceiveInfoRequest to the
 * perfectAddressInfo endpoint through the activity's shopmall API.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.dialog.ConfirmListener;
import cn.com.zenvinia.mlsz.module.shopmall.api.ShopmallApi;
import cn.com.zenvinia.mlsz.module.shopmall.api.request.ReceiveInfoRequest;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;

/**
 * 类名称：PerfectReceiveConfirmCallback
 */
final class PerfectReceiveConfirmCallback implements ConfirmListener {

	final PerfectReceiveSubmitListener parent;
	final String name;
	final String phone;

	PerfectReceiveConfirmCallback(PerfectReceiveSubmitListener perfectreceivesubmitlistener,String name,String phone)
    {
		parent=perfectreceivesubmitlistener;
		this.name=name;
		this.phone=phone;
        Class<Hack> hackClass = Hack.class;
    }
	
	@Override
	public void onCancel() {

		parent.activity.hideConfirmDialog();
	}

	@Override
	public void onConfirm() {

		// The confirm dialog is hidden before the wait dialog is shown, so the two are not on
		// screen together.
		parent.activity.hideConfirmDialog();
		parent.activity.showWaitDialog("正在修改,请稍后...");
		ShopmallApi api = parent.activity.shopmallApi;
		// The request carries the activity's goodsId, the confirmed name, an empty string for the
		// third field, and the phone.
		ReceiveInfoRequest request = new ReceiveInfoRequest(parent.activity.goodsId, name, "", phone);
		// Task id 705 travels with the request; the exchange request in PrizeExchangeCallback uses
		// 703 instead.
		request.dbTaskId = 705;
		// The activity receives the response through a weak reference, so the pending request does
		// not keep it alive.
		request.callback = new WeakReference<>(parent.activity);
		request.url = ServerConfig.apiBaseUrl + "scoregoods/perfectAddressInfo";
		api.sendPostRequest(request);
	}
}
