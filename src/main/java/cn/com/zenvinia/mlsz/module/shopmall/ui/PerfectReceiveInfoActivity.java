/*
 * Form for entering receiver and telephone details for a prize. onCreate binds the two
 * UnderLineEditText fields, wires the confirm button to PerfectReceiveSubmitListener and keeps the
 * id from the launching intent in goodsId. A 705 result closes the form with RESULT_OK on success,
 * or shows the server message and leaves the form open.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.widgets.EditText.UnderLineEditText;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.shopmall.api.ShopmallApi;

public class PerfectReceiveInfoActivity extends AppBaseActivity {
    String goodsId;
    UnderLineEditText receiverEdit;
    UnderLineEditText telephoneEdit;
    final ShopmallApi shopmallApi = ShopmallApi.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_receive);

        receiverEdit = (UnderLineEditText)findViewById(R.id.id_activity_perfect_receiver);
        telephoneEdit = (UnderLineEditText)findViewById(R.id.id_activity_perfect_telephone);
        TextView confirmButton = (TextView)findViewById(R.id.id_activity_perfect_confirm_button);
        confirmButton.setOnClickListener(confirmClickListener);

        setTitle("完善领奖信息");
        setBackButtonShow(new PerfectReceiveFinishListener(this));

        Intent intent = getIntent();
        // ExchangedInfoReceiveListener puts an order id under this key, so from that caller
        // goodsId holds the order id; it is null when the extra is absent.
        goodsId = intent.getStringExtra("key_goods_id");
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult msg) {
        super.onBusinessResultAtMainThread(msg);
        if(msg != null) {
            switch (msg.code) {
                case 705:{
                    // The wait dialog is closed whether the request succeeded or failed.
                    hideWaitDialog();
                    if(msg.isValid() && msg.retryCount ==0) {
                        showNotifyMessage("完善成功!");
                        // Reports success with no data to a caller that launched for a result,
                        // such as request code 100 in ExchangedInfoReceiveListener.
                        setResult(Activity.RESULT_OK,null);
                        finish();
                    }else {
                        showNotifyMessage(msg.message);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Field initializers run when the activity is constructed, so this listener exists before
     * onCreate attaches it even though it is declared last.
     */
    private View.OnClickListener confirmClickListener= new PerfectReceiveSubmitListener(this);
}
