/*
 * Drives the ticket screens through their views against the test backend. The first test opens a
 * park's detail from the online-ticket list and checks its texts. It then opens the buy screen,
 * raises the count and swaps the ticket type through a picker that returns a result. Last, it
 * places an order, checks it in the backend's data and removes it. The second test checks that
 * buying while logged out leads to login, that an unknown park closes with the server's message,
 * and that a typed count either sets the fee or closes the screen.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** A park's detail, then buying its tickets: the ticket, the fee for the number chosen, the order. */
@RunWith(RobolectricTestRunner.class)
public class BuyTicketActivityTest {

    /**
     * Reads the shown text of a view by resource id; a missing id makes findViewById return null
     * and this throw, and a view that is not a TextView fails the cast.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the most recent toast through Phone.texts on its view; with no toast shown yet
     * getLatestToast is null and this throws.
     */
    static String toast() {
        return Phone.texts(ShadowToast.getLatestToast().getView()).toString();
    }

    @Test
    public void parkDetailThenBuyTwoChildTickets() throws Exception {
        BackendServer server = Phone.backend();
        Phone.logIn("13800000001", "123456");
        // The park list's buy entry leads to the park's detail screen, not straight to ordering.
        Activity park = OnlineTicketActivityTest.clickText(OnlineTicketActivityTest.open(), "购票");
        assertEquals(ParksDetailsActivity.class, park.getClass());
        String texts = Phone.texts(park.getWindow().getDecorView()).toString();
        for (String shown : Arrays.asList("仙湖植物园", "仙湖植物园位于罗湖区东郊。", "成人票15元，儿童半价。", "请勿攀折花木。", "60岁以上老人免票")) {
            assertTrue(texts, texts.contains(shown));
        }

        // The order screen opens on the park's first ticket type with a count of 1, so the fee is
        // one adult price, 15.00.
        Activity buy = Phone.click(park, "id_activity_parks_detail_buy_layout");
        assertEquals(BuyTicketActivity.class, buy.getClass());
        assertEquals("门票", text(buy, R.id.id_layout_ticket_detail_item_title));
        assertEquals("成人票>>", text(buy, R.id.id_layout_ticket_detail_item_ticket_type_value));
        assertEquals("实际付款：15.00", text(buy, R.id.id_activity_buy_ticket_all_fee));
        // One tap on plus turns 1 into 2, and the fee follows: 2 × 15.00 = 30.00.
        Phone.click(buy, "id_layout_ticket_detail_item_ticket_num_plus");
        assertEquals("2", text(buy, R.id.id_layout_ticket_detail_item_ticket_num_value_edt));
        assertEquals("实际付款：30.00", text(buy, R.id.id_activity_buy_ticket_all_fee));

        // Another ticket, picked from the list of the park's tickets.
        Phone.tap(Phone.find(buy, "id_layout_ticket_detail_item_ticket_type_value"), "ticket type");
        // The picker is not started by the runner, so it is launched by hand from the captured
        // request, and its result is handed back by hand with receiveResult, matched to the
        // request by that same intent.
        ShadowActivity.IntentForResult pick = shadowOf(buy).getNextStartedActivityForResult();
        Activity list = Phone.launch(pick.intent);
        Phone.settle();
        // The whole list is compared, title row included, so an added or reordered ticket type
        // fails here.
        assertEquals("[返回, 门票选择, 成人票, 儿童票]", Phone.texts(list.getWindow().getDecorView()).toString());
        OnlineTicketActivityTest.clickText(list, "儿童票");
        shadowOf(buy).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Phone.settle();
        assertEquals("儿童票>>", text(buy, R.id.id_layout_ticket_detail_item_ticket_type_value));
        assertEquals("15.00", text(buy, R.id.id_layout_ticket_detail_item_ticket_discount_value));
        // The count stays 2 across the type change, so the fee is 2 × 7.50 = 15.00.
        assertEquals("实际付款：15.00", text(buy, R.id.id_activity_buy_ticket_all_fee));

        // The order only: there is no payment.
        JSONArray orders = server.data().getJSONArray("orders");
        // Counted before the tap, so the next assertion shows exactly one order was added.
        int before = orders.size();
        Phone.click(buy, "id_activity_buy_ticket_fpl_pay");
        assertEquals(before + 1, orders.size());
        // Reads index 0, so the test relies on the backend putting a new order at the front of the
        // list.
        JSONObject order = orders.getJSONObject(0);
        try {
            // 802 is the child ticket picked above, the same id the orders test shows as a child
            // ticket, and status "0" is the state that test shows under the pending tab.
            assertEquals("802", order.getString("ticket_id"));
            assertEquals("2", order.getString("ticket_num"));
            assertEquals("0", order.getString("status"));
            assertEquals("1", order.getString("user_id"));
            assertTrue(toast(), toast().contains("下单成功，订单号" + order.getString("id")));
        } finally {
            // Removed in finally so the shared backend data is as the other tests expect, even
            // when an assertion above fails.
            orders.remove(order);
        }
    }

    @Test
    public void buyingNeedsLoginAndTheServersRefusalsAreShown() throws Exception {
        Phone.backend();
        Phone.settle(); // the saved user is restored in the background at start: let that end first
        // Logging out only after the restore has settled keeps the restore from logging the user
        // back in.
        LoginDataManager.getInstance().logout();
        Activity park = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), ParksDetailsActivity.class).putExtra("PARK_ID", "702"));
        Phone.settle();
        // While logged out, the buy entry opens the login screen instead of the order screen.
        assertEquals(LoginActivity.class, Phone.click(park, "id_activity_parks_detail_buy_layout").getClass());

        // An unknown park: the server's message, and the screen closes.
        park = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), ParksDetailsActivity.class).putExtra("PARK_ID", "799"));
        Phone.settle();
        // An unknown park id makes the detail screen finish and toast the server's message.
        assertTrue(park.isFinishing());
        assertEquals("[该园区不存在]", toast());

        // A typed number gets its fee; a number the server refuses closes the order screen.
        Phone.logIn("13800000002", "abc123");
        Activity buy = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), BuyTicketActivity.class).putExtra("PARK_ID", "702"));
        Phone.settle();
        assertEquals("单程索道", text(buy, R.id.id_layout_ticket_detail_item_ticket_type_value));
        ((EditText) buy.findViewById(R.id.id_layout_ticket_detail_item_ticket_num_value_edt)).setText("3");
        Phone.settle();
        // A typed count is priced like one set with plus: 120.00 for 3 means 40.00 each for this
        // ticket.
        assertEquals("实际付款：120.00", text(buy, R.id.id_activity_buy_ticket_all_fee));
        ((EditText) buy.findViewById(R.id.id_layout_ticket_detail_item_ticket_num_value_edt)).setText("21");
        Phone.settle();
        // The count of 21 is refused by the server, and the order screen finishes.
        assertTrue(buy.isFinishing());
    }
}
