/*
 * Reacts to each edit of the ticket-count field on the buy screen: an empty field resets the shown
 * payment to zero, and any other new count asks the activity to recompute the fee for its current
 * ticket id.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 
 * 购票界面：输入票数变化监听器
 *
 */
final class BuyTicketTextWatcher implements TextWatcher {
    private final BuyTicketActivity activity;

    BuyTicketTextWatcher(BuyTicketActivity activity) {
        this.activity = activity;
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		//无操作
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String numStr = s.toString().trim();
		if(TextUtils.isEmpty(numStr)){
			activity.allFeeText.setText(("实际付款：0"));
		}else{
			// Skips recalculation when the text equals the activity's stored ticketNum or is
			// exactly "0"; a value such as "00" still passes.
			if(!numStr.equals(activity.ticketNum) && !numStr.equals("0")){
				activity.calculateFee(activity.ticketId, numStr);
			}
		}
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		//无操作
	}
}
