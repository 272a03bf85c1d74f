/*
 * Shows a choosable ticket list passed in the launch intent and returns the chosen ticket to the
 * caller. Items come from "ticket_list", and the preset choice comes from "ticket_name". A pick
 * made through onTicketSelected sets result code 1 with the name and id, then closes the screen.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.R;

import java.util.ArrayList;

public class TicketListActivity extends AppBaseActivity implements TicketSelectListener {

    private TicketChooseAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_list);
        setTitle("门票选择");
        setBackButtonShow(new TicketListFinishListener(this));
        final HPullToRefreshListView listView =
            (HPullToRefreshListView) findViewById(R.id.id_activity_ticketList_list_view);
        adapter = new TicketChooseAdapter(this);
        adapter.listener = this;
        listView.getRefreshableView().setAdapter(adapter);
        final Intent intent = getIntent();
        // Raw list. The items are handed to the adapter without a type check.
        final ArrayList data = intent.getParcelableArrayListExtra("ticket_list");
        final String selectedName = intent.getStringExtra("ticket_name");
        if (data != null) {
            adapter.setItems(data);
            // The preset name is applied only when items were passed and the name is non-empty.
            if (!TextUtils.isEmpty(selectedName)) {
                adapter.selectedName = selectedName;
            }
        }
    }

    @Override public final void onTicketSelected(String name, String id) {
        final Intent data = new Intent();
        data.putExtra("ticket_name", name);
        data.putExtra("ticket_id", id);
        // Result code 1 with extras "ticket_name" and "ticket_id". The caller reads these keys
        // back.
        setResult(1, data);
        finish();
    }
}
