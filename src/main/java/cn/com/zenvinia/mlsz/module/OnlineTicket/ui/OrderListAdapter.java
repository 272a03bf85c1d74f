/*
 * Binds each order into a recycled row through an OrderViewHolder kept in the view tag, filling
 * title, time, ticket name, price, count, discount and paid total from the order's getters. The
 * numeric order status then picks which of the cancel area, the pay area and the overtime label
 * are shown, and with what text. Only the status 0 branch wires clicks, through PayClickListener
 * and CancelClickListener, which report to actionListener.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$OrderDetail;

/**
 * Binds CloudOnlineTicket$OrderDetail rows for the order tabs. The Context is kept only to resolve
 * colors while binding.
 */
public final class OrderListAdapter extends BaseListAdapter<CloudOnlineTicket$OrderDetail> {
    private Context context;

    /**
     * Gets "BTN_PAY" or "BTN_CANCEL" from status 0 rows. The click listeners call it without a
     * null check, so it must be set before such a row is clicked.
     */
    public OrderActionListener actionListener;

    public OrderListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Covers Resources.getColor(int), deprecated on newer API levels, which is used for the ticket
     * type color.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        OrderViewHolder viewHolder;
        if (view == null) {
            viewHolder = new OrderViewHolder(this);
            view = inflater.inflate(R.layout.layout_my_orders_tab, parent, false);
            viewHolder.titleView = (TextView) view.findViewById(R.id.id_layout_ticket_detail_item_title);
            viewHolder.timeView = (TextView) view.findViewById(R.id.id_layout_ticket_detail_item_time);
            viewHolder.ticketTypeView = (TextView) view.findViewById(R.id.id_layout_ticket_detail_item_ticket_type_value);
            viewHolder.ticketPriceView = (TextView) view.findViewById(R.id.id_layout_ticket_detail_item_ticket_price_value);
            viewHolder.ticketNumView = (TextView) view.findViewById(R.id.id_layout_ticket_detail_item_ticket_num_value);
            viewHolder.discountView = (TextView) view.findViewById(R.id.id_layout_ticket_detail_item_ticket_discount_value);
            viewHolder.totalFeeView = (TextView) view.findViewById(R.id.id_layout_ticket_detail_total_fee);
            viewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.id_layout_ticket_detail_item_ll);
            viewHolder.cancelButton = (TextView) view.findViewById(R.id.id_layout_ticket_detail_tab_cancel_btn);
            viewHolder.payButton = (TextView) view.findViewById(R.id.id_layout_ticket_detail_tab_pay_btn);
            viewHolder.overtimeView = (TextView) view.findViewById(R.id.id_layout_ticket_detail_tab_overtime_tv);
            viewHolder.cancelPayLayout = (FocusPressLayout) view.findViewById(R.id.id_layout_orders_tab_cancel_pay_fpl);
            viewHolder.payLayout = (FocusPressLayout) view.findViewById(R.id.id_layout_orders_tab_pay_fpl);
            view.setTag(viewHolder);
        } else {
            viewHolder = (OrderViewHolder) view.getTag();
        }
        CloudOnlineTicket$OrderDetail orderDetail = getItem(pos);
        // These three views are reset on every bind, so a recycled row never carries their
        // visibility over. The item layout stays hidden for every order.
        viewHolder.timeView.setVisibility(View.VISIBLE);
        viewHolder.ticketNumView.setVisibility(View.VISIBLE);
        viewHolder.itemLayout.setVisibility(View.GONE);
        viewHolder.titleView.setText(orderDetail.getType_name());
        viewHolder.timeView.setText(orderDetail.getCreate_date_time());
        viewHolder.ticketTypeView.setText(orderDetail.getTicket_name());
        viewHolder.ticketTypeView.setTextColor(context.getResources().getColor(R.color.C2));
        viewHolder.ticketPriceView.setText(orderDetail.getPrice_fee());
        viewHolder.ticketNumView.setText(orderDetail.getTicket_num());
        viewHolder.discountView.setText(orderDetail.getAll_discount_fee());
        // The paid total follows a fixed label meaning "actual payment"; for a total of 88.00 the
        // row reads 实际付款：88.00.
        String strFee = "实际付款：" + orderDetail.getAll_real_fee();
        viewHolder.totalFeeView.setText(strFee);
        // An empty or null status hides the overtime label and both button areas. A non-empty
        // status must be an integer, since parseInt throws NumberFormatException otherwise.
        if (!TextUtils.isEmpty(orderDetail.getStatus())) {
            final int status = Integer.parseInt(orderDetail.getStatus());
            final String orderId = orderDetail.getId();
            // Hidden first so that only status 1 shows it; no other branch makes it visible.
            viewHolder.overtimeView.setVisibility(View.GONE);
            // the shown buttons and their labels depend on the order status
            switch (status) {
                // Status 0 is the only case with active buttons, labelled cancel order and pay
                // now, each listener carrying this row's order id. For example, tapping pay on a
                // row with status "0" runs PayClickListener, which calls
                // actionListener.onAction("BTN_PAY").
                case 0: {
                    viewHolder.cancelPayLayout.setVisibility(View.VISIBLE);
                    viewHolder.payLayout.setVisibility(View.VISIBLE);
                    viewHolder.cancelButton.setText("取消订单");
                    viewHolder.payButton.setText("立即支付");
                    viewHolder.payLayout.setOnClickListener(new PayClickListener(this, orderId));
                    viewHolder.cancelPayLayout.setOnClickListener(new CancelClickListener(this, orderId));
                    break;
                }
                // Status 1 shows only the overtime label, with the expired-order text, and hides
                // both button areas. Any listeners left on them are not clickable while the areas
                // are gone.
                case 1: {
                    viewHolder.overtimeView.setVisibility(View.VISIBLE);
                    viewHolder.cancelPayLayout.setVisibility(View.GONE);
                    viewHolder.payLayout.setVisibility(View.GONE);
                    viewHolder.overtimeView.setText("订单过期");
                    break;
                }
                // Status 3 shows only the pay area, relabelled to collect tickets. Its listener is
                // cleared so a row recycled from a status 0 order cannot send "BTN_PAY".
                case 3: {
                    viewHolder.cancelPayLayout.setVisibility(View.GONE);
                    viewHolder.payLayout.setVisibility(View.VISIBLE);
                    viewHolder.payButton.setText("取票");
                    viewHolder.payLayout.setOnClickListener(null);
                    break;
                }
                // Statuses 6, 7 and 8 hide the pay area and reuse the cancel area as a plain label
                // with its listener cleared. The labels read tickets collected, refund in progress
                // and refunded.
                case 6: {
                    viewHolder.cancelPayLayout.setVisibility(View.VISIBLE);
                    viewHolder.payLayout.setVisibility(View.GONE);
                    viewHolder.cancelButton.setText("已取票");
                    viewHolder.cancelPayLayout.setOnClickListener(null);
                    break;
                }
                case 7: {
                    viewHolder.cancelPayLayout.setVisibility(View.VISIBLE);
                    viewHolder.payLayout.setVisibility(View.GONE);
                    viewHolder.cancelButton.setText("退票中");
                    viewHolder.cancelPayLayout.setOnClickListener(null);
                    break;
                }
                case 8: {
                    viewHolder.cancelPayLayout.setVisibility(View.VISIBLE);
                    viewHolder.payLayout.setVisibility(View.GONE);
                    viewHolder.cancelButton.setText("已退票");
                    viewHolder.cancelPayLayout.setOnClickListener(null);
                    break;
                }
                // Any other status, such as 2, 4 or 5, hides the overtime label and both action
                // areas.
                default: {
                    viewHolder.overtimeView.setVisibility(View.GONE);
                    viewHolder.cancelPayLayout.setVisibility(View.GONE);
                    viewHolder.payLayout.setVisibility(View.GONE);
                    break;
                }
            }
        } else {
            viewHolder.overtimeView.setVisibility(View.GONE);
            viewHolder.payLayout.setVisibility(View.GONE);
            viewHolder.cancelPayLayout.setVisibility(View.GONE);
        }
        return view;
    }
}
