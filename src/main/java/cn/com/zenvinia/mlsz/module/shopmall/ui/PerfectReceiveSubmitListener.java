/*
 * Submit handler for the prize receiver page. It reads and trims the receiver and phone fields,
 * then checks that the name is present, the phone is present, and the phone passes
 * MessageUtil.isPhoneNumber. The first failing check shows a message, focuses the field and stops.
 * When all checks pass, it opens a confirm dialog whose PerfectReceiveConfirmCallback sends the
 * same values to the server.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.text.TextUtils;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

/**
 * 类名称：PerfectReceiveSubmitListener
 * 类描述：完善领奖信息页面点击事件
 */
final class PerfectReceiveSubmitListener implements android.view.View.OnClickListener 
{
	final PerfectReceiveInfoActivity activity;
    
    PerfectReceiveSubmitListener(PerfectReceiveInfoActivity perfectreceiveinfoactivity)
    {
        activity = perfectreceiveinfoactivity;
        Class<Hack> hackClass = Hack.class;
    }
    
    public final void onClick(View view)
    {
    	// The analytics event fires before validation, so every tap is counted, including ones
    	// that fail.
    	Analytics.onEvent("1064");
    	
    	// Trimming makes whitespace-only input count as empty, and it means the text shown for
    	// confirmation matches the values that are sent.
    	String name = activity.receiverEdit.getText().toString().trim();
    	String tel = activity.telephoneEdit.getText().toString().trim();
    	if(TextUtils.isEmpty(name)){
    		activity.showNotifyMessage("请输入收件人！");
    		activity.receiverEdit.requestFocus();
    		return;
    	}
    	
    	if(TextUtils.isEmpty(tel)){
    		activity.showNotifyMessage("请输入联系电话！");
    		activity.telephoneEdit.requestFocus();
    		return;
    	}
    	
    	// The format check runs only after the field is known to be non-empty, so an empty field
    	// gets its own message.
    	if (!MessageUtil.isPhoneNumber(tel)) {
    		activity.showNotifyMessage("请输入正确的电话号码！");
    		activity.telephoneEdit.requestFocus();
            return;
        }
    	
    	String msg="领奖人："+name+"\n联系电话："+tel+"\n";
    	String tips = activity.getString(R.string.flower_receive_confirm_tips);
        // Nothing is sent from here; the request goes out only if the user confirms the dialog.
        activity.showTipsConfirmDialog("确认信息", msg, tips, new PerfectReceiveConfirmCallback(this,name,tel), true);
    }
}
