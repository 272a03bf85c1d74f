/*
 * Runs a confirm-order screen for park tickets. It loads the park's ticket info, asks for the fee
 * of the selected ticket, lets the user change the count or the ticket, and submits an order.
 * Every server call goes through the shared TicketApi. Answers arrive in
 * onBusinessResultAtMainThread and are handled by code: 907 is ticket info, 908 is the fee and 909
 * is the order. The selected ticket id, its name and the ticket list are held in fields filled by
 * the 907 answer and by the picker result. Each count change or new pick requests the fee again.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.OnlineTicket.api.TicketApi;
import cn.com.zenvinia.mlsz.module.OnlineTicket.request.ParkTicketOrderRequest;
import cn.com.zenvinia.mlsz.module.OnlineTicket.request.TicketInfoRequest;
import cn.com.zenvinia.mlsz.module.OnlineTicket.model.TicketInfoData;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$ParkTicketOrderAns;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TicketFeeInfoAns;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TicketInfo;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TicketInfoAns;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BuyTicketActivity extends AppBaseActivity implements View.OnClickListener {

    private TextView titleText;
    private TextView typeText;
    private TextView priceText;
    private TextView discountText;
    TextView allFeeText;

    private String parkId;

    private final TicketApi service = TicketApi.getInstance();
    private EditText ticketNumEdit;
    /**
     * Null until a 907 answer carries a ticket list. The 908 branch makes the ticket type
     * clickable only when this list holds more than one entry.
     */
    private List<CloudOnlineTicket$TicketInfo> ticketList = null;

    private String typeName = "";
    /**
     * Both names start empty and are filled by the 907 answer. ticketName is also replaced by the
     * picker result, and it is the text shown in typeText.
     */
    private String ticketName = "";

    /**
     * ticketId is the ticket used by every fee and order request; it is set by the 907 answer and
     * by the picker. ticketNum mirrors the count from the last fee answer, but the pay button
     * reads the edit field instead.
     */
    String ticketId = "";
    String ticketNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_ticket);
        setTitle("确认订单");
        setBackButtonShow(new FinishClickListener(this));
        ticketNumEdit = (EditText) findViewById(R.id.id_layout_ticket_detail_item_ticket_num_value_edt);
        // Starts at one ticket, which matches the "1" count sent with the first fee request.
        ticketNumEdit.setText("1");
        ticketNumEdit.addTextChangedListener(new BuyTicketTextWatcher(this));
        findViewById(R.id.id_activity_buy_ticket_fpl_pay).setOnClickListener(this);
        findViewById(R.id.id_layout_ticket_detail_item_ticket_num_plus).setOnClickListener(this);
        findViewById(R.id.id_layout_ticket_detail_item_ticket_num_reduce).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.id_layout_ticket_detail_item_title);
        typeText = (TextView) findViewById(R.id.id_layout_ticket_detail_item_ticket_type_value);
        priceText = (TextView) findViewById(R.id.id_layout_ticket_detail_item_ticket_price_value);
        discountText = (TextView) findViewById(R.id.id_layout_ticket_detail_item_ticket_discount_value);
        allFeeText = (TextView) findViewById(R.id.id_activity_buy_ticket_all_fee);
        parkId = getIntent().getStringExtra("PARK_ID"); //公园id。
        // Nothing in the 907 success path hides this dialog. It stays up until the 908 branch
        // calls hideWaitDialog.
        showWaitDialog("门票加载中...");
        // The type id is left empty. The ticket to show is taken from the answer's
        // ticket_selected_id.
        TicketInfoRequest request = new TicketInfoRequest(parkId, "");
        // 907 is the same number as the case that handles this answer below.
        request.dbTaskId = 907;
        // Held weakly, so a pending request does not keep a closed activity reachable.
        request.callback = new WeakReference<>(this);
        request.url = ServerConfig.apiBaseUrl + "ComTicket/ticketInfo";
        service.sendPostRequest(request);
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result != null) {
            switch (result.code) {
                case 907: //门票信息回调。
                    // Only a valid answer on its first attempt (retryCount 0) is used.
                    if (result.isValid() && result.retryCount == 0) {
                        CloudOnlineTicket$TicketInfoAns ans = (CloudOnlineTicket$TicketInfoAns) result.tag;
                        if (ans != null && !TextUtils.isEmpty(ans.getTicket_selected_id())) {
                            // The fee is first asked for one ticket, matching the count seeded in
                            // onCreate.
                            service.getTicketFeeInfo(ans.getTicket_selected_id(), "1", this);
                            typeName = ans.getType_name();
                            ticketName = ans.getTicket_selected_name();
                            ticketId = ans.getTicket_selected_id();
                            // When the answer has no list, ticketList keeps its earlier value,
                            // which is null on first load.
                            if (ans.getTicket_list() != null) {
                                ticketList = ans.getTicket_list();
                            }
                            // This break leaves the switch, so the failure lines below are
                            // skipped.
                            break;
                        }
                    }
                    // Reached when the answer is invalid, is a retry, or has no selected id; the
                    // screen then closes.
                    showNotifyMessage("门票信息获取失败，请重试..");
                    finish();
                    break;
                case 908: //计算费用回调。
                    // The dialog is hidden before the checks, so both success and failure close
                    // it.
                    hideWaitDialog();
                    if (result.isValid() && result.retryCount == 0) {
                        CloudOnlineTicket$TicketFeeInfoAns ticketFeeInfoAns = (CloudOnlineTicket$TicketFeeInfoAns) result.tag;
                        if (ticketFeeInfoAns != null) {
                            String ticketNameStr = ticketName;
                            titleText.setText(typeName);
                            // With three tickets, typeText shows the name followed by ">>" and
                            // opens the picker when tapped. With one ticket, or no list, it shows
                            // the plain name and is not clickable.
                            if (ticketList != null && ticketList.size() > 1) {
                                typeText.setClickable(true);
                                ticketNameStr += ">>";
                                typeText.setOnClickListener(this);
                            } else {
                                typeText.setClickable(false);
                            }
                            typeText.setText(ticketNameStr);
                            priceText.setText(ticketFeeInfoAns.getPrice_fee());
                            discountText.setText(ticketFeeInfoAns.getAll_discount_fee());
                            // The server's real fee is shown as given, with only the label
                            // prefixed.
                            String allFeeStr = "实际付款：" + ticketFeeInfoAns.getAll_real_fee();
                            allFeeText.setText(allFeeStr);
                            // The count from the answer replaces the field's text, and this
                            // setText fires the watcher added in onCreate. setSelection then puts
                            // the cursor after the last digit.
                            ticketNum = ticketFeeInfoAns.getTicket_num();
                            if (!TextUtils.isEmpty(ticketNum)) {
                                ticketNumEdit.setText(ticketNum);
                                ticketNumEdit.setSelection(ticketNum.length());
                            }
                            break;
                        }
                    }
                    // Any failed fee answer closes the screen. This includes one that follows a
                    // count change or a new pick.
                    showNotifyMessage("门票信息获取失败，请重试..");
                    finish();
                    break;
                case 909: //购票回调
                    hideWaitDialog();
                    // The 909 answer's message is shown when present, else result.message. The
                    // screen stays open in every case.
                    if (result.isValid() && result.retryCount == 0) {
                        CloudOnlineTicket$ParkTicketOrderAns ans = (CloudOnlineTicket$ParkTicketOrderAns) result.tag;
                        if (ans != null) {
                            showNotifyMessage(ans.getMsg());
                            break;
                        }
                        showNotifyMessage(result.message);
                        break;
                    }
                    showNotifyMessage(result.message);
                    break;
            }
        }
    }

    /**
     * Shows a wait dialog that the 908 branch hides, then asks for the fee of the given ticket and
     * count. The count buttons and the picker result both call this.
     */
    final void calculateFee(String ticketId, String ticketNum) {
        showWaitDialog("票价计算中...");
        service.getTicketFeeInfo(ticketId, ticketNum, this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_layout_ticket_detail_item_ticket_num_reduce:
                // An empty field does nothing, and the text must parse as an integer. At 0 the
                // count stays put: "3" becomes "2" and requests the fee for 2, while "0" sends no
                // request.
                if (!TextUtils.isEmpty(ticketNumEdit.getText().toString().trim())) {
                    int num = Integer.parseInt(ticketNumEdit.getText().toString().trim());
                    if (num == 0) {
                        break;
                    }
                    num--;
                    ticketNumEdit.setText(String.valueOf(num));
                    calculateFee(ticketId, String.valueOf(num));
                }
                break;
            case R.id.id_layout_ticket_detail_item_ticket_num_plus:
                // An empty field counts as 0, so it becomes 1. "2" becomes "3" and the fee is
                // requested for 3. No upper limit is applied here.
                int num2 = 0;
                if (!TextUtils.isEmpty(ticketNumEdit.getText().toString().trim())) {
                    num2 = Integer.parseInt(ticketNumEdit.getText().toString().trim());
                }
                num2++;
                ticketNumEdit.setText(String.valueOf(num2));
                calculateFee(ticketId, String.valueOf(num2));
                break;
            case R.id.id_activity_buy_ticket_fpl_pay:
                // These locals hide the fields of the same name. The count is the edit text as
                // typed, which may be empty or differ from the last fee answer.
                String ticketNum = ticketNumEdit.getText().toString().trim();
                String ticketId = this.ticketId;
                showWaitDialog("订单提交中...");
                ParkTicketOrderRequest request = new ParkTicketOrderRequest(ticketId, ticketNum);
                // 909 matches the order-answer case above. The order request also turns on
                // useCache in its constructor.
                request.dbTaskId = 909;
                request.callback = new WeakReference<>(this);
                request.url = ServerConfig.apiBaseUrl + "TkTicket/order";
                service.sendPostRequest(request);
                break;
            case R.id.id_layout_ticket_detail_item_ticket_type_value:
                // The 908 branch sets this listener only when ticketList holds more than one
                // entry, so ticketList is not null here.
                ArrayList<TicketInfoData> list = new ArrayList<>();
                for (CloudOnlineTicket$TicketInfo ticketInfo : ticketList) {
                    list.add(new TicketInfoData(ticketInfo.getId(), ticketInfo.getTicket_name()));
                }
                Intent intent = new Intent(this, TicketListActivity.class);
                intent.putExtra("ticket_name", ticketName);
                intent.putParcelableArrayListExtra("ticket_list", list);
                // Request code 0 is the only case onActivityResult handles.
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Only result code 1 is acted on. RESULT_CANCELED (0) and RESULT_OK (-1) both
                // leave the current ticket unchanged.
                if (resultCode == 1) {
                    String ticket_id = data.getStringExtra("ticket_id");
                    ticketName = data.getStringExtra("ticket_name");
                    ticketId = ticket_id;
                    // ">>" is added without checking the list size, because the picker only opens
                    // when there are several tickets.
                    typeText.setText(String.valueOf(ticketName + ">>"));
                    String ticketNum = ticketNumEdit.getText().toString().trim();
                    // An empty count is sent as "0".
                    if (!TextUtils.isEmpty(ticketNum)) {
                        calculateFee(ticket_id, ticketNum);
                    } else {
                        calculateFee(ticket_id, "0");
                    }
                }
                break;
        }
    }
}
