/*
 * Entry screen for online tickets that lists a notice row followed by one row per park. It
 * requests the park list with task id 901 and builds the rows in onBusinessResultAtMainThread. Row
 * taps come back through onItemSelected, which opens either the notice list or a park's details.
 * An orders button opens the orders screen only after the login check passes.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.OnlineTicket.api.TicketApi;
import cn.com.zenvinia.mlsz.module.OnlineTicket.request.ParksListRequest;
import cn.com.zenvinia.mlsz.module.OnlineTicket.model.ParkNoticeData;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$ParkDetailAns;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TkParksListAns;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OnlineTicketActivity extends AppBaseActivity implements View.OnClickListener,
    ItemSelectListener {

    private OnlineTicketAdapter adapter;

    private final TicketApi manager = TicketApi.getInstance();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticketsystem);
        setTitle("线上购票");
        setBackButtonShow(new OnlineTicketBackClickListener(this));
        findViewById(R.id.id_activity_ticketSystem_fpl_order).setOnClickListener(this);
        final HPullToRefreshListView listView =
            (HPullToRefreshListView) findViewById(R.id.id_activity_ticketSystem_listView);
        adapter = new OnlineTicketAdapter(this);
        // Row selections reach onItemSelected through this link.
        adapter.presenter = this;
        listView.getRefreshableView().setAdapter(adapter);
        showWaitDialog("数据加载中...");
        final ParksListRequest request = new ParksListRequest("0", "", "0", "");
        request.dbTaskId = 901;
        request.callback = new WeakReference<>(this);
        request.url = ServerConfig.apiBaseUrl + "ComTkParks/getList";
        manager.sendPostRequest(request);
    }

    @Override protected void onBusinessResultAtMainThread(ResponseResult response) {
        super.onBusinessResultAtMainThread(response);
        if (response == null) {
            return;
        }
        switch (response.code) {
            case 901:
                hideWaitDialog();
                if (response.isValid() && response.retryCount == 0) {
                    final CloudOnlineTicket$TkParksListAns result = (CloudOnlineTicket$TkParksListAns) response.tag;
                    // The first row holds only the notice list, and each following row holds only
                    // one park. The unused half of each row is null.
                    List<ParkNoticeData> datas = new ArrayList<>();
                    if (result != null) {
                        // notice
                        if (result.getNotice() != null && result.getNotice().getList() != null
                            && (result.getNotice().getList() instanceof List)) {
                            datas.add(new ParkNoticeData(result.getNotice().getList(), null));
                        }
                        if (datas.size() == 0) {
                            // 让公告行一直存在
                            datas.add(new ParkNoticeData(new ArrayList<>(), null));
                        }
                        // park
                        if (result.getPark() != null && result.getPark().getList() != null
                            && (result.getPark().getList() instanceof List)) {
                            for (CloudOnlineTicket$ParkDetailAns ps : result.getPark().getList()) {
                                datas.add(new ParkNoticeData(null, ps));
                            }
                        }
                        // When the answer is null the adapter is left unchanged. The dialog is
                        // already hidden, so the screen stays open with no rows.
                        adapter.setItems(datas);
                    }
                } else {
                    // A failed load closes the screen and shows the server's message.
                    finish();
                    showNotifyMessage(response.message);
                }
                break;
            default:
                break;
        }
    }

    @Override public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.id_activity_ticketSystem_fpl_order:
                intent = new Intent(this, MyOrdersActivity.class);
                // Starts the orders screen only when checkLoginOrJump returns true. Otherwise it
                // shows a login prompt.
                if (LoginDataManager.getInstance().checkLoginOrJump(this, intent)) {
                    startActivity(intent);
                } else {
                    showNotifyMessage("请先登录！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Key 1 opens the notice list, and key 2 opens the park whose id is passed under "PARK_ID".
     * Other keys are ignored.
     */
    @Override public final void onItemSelected(int key, String id) {
        switch (key) {
            case 1:
                final Intent noticeListIntent = new Intent(this, NewestNoticeActivity.class);
                startActivity(noticeListIntent);
                break;
            case 2:
                final Intent intent = new Intent(this, ParksDetailsActivity.class);
                intent.putExtra("PARK_ID", id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
