/*
 * Opens the ticket purchase screen for the current park when the buy button is clicked, putting
 * the park id under PARK_ID, but only if the login check passes.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.content.Intent;
import android.view.View;

import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/**
 *购买按钮监听器
 */
final class ParksDetailsBuyClickListener implements View.OnClickListener {
    private final ParksDetailsActivity activity;

    ParksDetailsBuyClickListener(ParksDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	Intent intent = new Intent(activity, BuyTicketActivity.class);
    	intent.putExtra("PARK_ID", activity.parkId);
        //需要登录，检查登录状态
		if(!LoginDataManager.getInstance().checkLoginOrJump(activity, intent)) {
			activity.showNotifyMessage("请先登录!");
		} else {
			activity.startActivity(intent);
		}
    }
}
