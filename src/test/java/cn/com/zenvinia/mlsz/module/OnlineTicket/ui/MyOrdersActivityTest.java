/*
 * Checks the orders screen against the test backend. The first test puts an unpaid child order at
 * the front of the backend's orders and logs in. It then reads the pending tab, and after a tab
 * click the to-collect tab, each through its own fragment's views. The added order is removed in
 * finally. The second test opens an order's detail and checks that its code image was written to
 * the cache.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import cn.com.zenvinia.mlsz.event.CachePaths;
import cn.com.zenvinia.mlsz.start.Phone;

/** My orders, tab by tab of their status, and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersActivityTest {

    /**
     * Returns the texts of the first attached support fragment of the given class, or null when
     * none matches, which makes the caller's containsAll throw.
     */
    static List<String> tab(Activity orders, Class<? extends Fragment> page) {
        for (Fragment fragment : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return Phone.texts(fragment.getView());
            }
        }
        return null;
    }

    @Test
    public void ordersShowUnderTheirStatus() throws Exception {
        BackendServer server = Phone.backend();
        JSONArray orders = server.data().getJSONArray("orders");
        // An unpaid order for user 1 of one child ticket; its create_time is one of the texts the
        // pending tab must show.
        JSONObject unpaid = new JSONObject().fluentPut("id", "9901").fluentPut("user_id", 1).fluentPut("ticket_id", "802")
                .fluentPut("ticket_num", "1").fluentPut("status", "0").fluentPut("check_code", "")
                .fluentPut("create_time", "2026-12-16 11:00:00").fluentPut("failure_time", "");
        // Put at the front of the shared list, and removed in finally so the other tests see it
        // unchanged.
        orders.add(0, unpaid);
        try {
            Phone.logIn("13800000001", "123456");
            Activity mine = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity.class));
            Phone.settle();
            List<String> pending = tab(mine, PendingOrdersFragment.class);
            // One child ticket at half the 15.00 adult price gives 7.50.
            assertTrue(String.valueOf(pending), pending.containsAll(Arrays.asList("门票", "2026-12-16 11:00:00", "儿童票", "实际付款：7.50",
                    "取消订单", "立即支付")));
            // Each tab filters by status: the existing adult order must appear only under the
            // to-collect tab, and the added child order only under pending.
            assertTrue(pending.toString(), !pending.contains("成人票"));

            Phone.click(mine, "tv_tab_not_ticket");
            List<String> toTake = tab(mine, TicketOrdersFragment.class);
            assertTrue(String.valueOf(toTake), toTake.containsAll(Arrays.asList("成人票", "15.00", "2", "实际付款：30.00", "取票")));
            assertTrue(toTake.toString(), !toTake.contains("儿童票"));
        } finally {
            orders.remove(unpaid);
        }
    }

    @Test
    public void anOrdersDetailShowsItsCode() throws Exception {
        Phone.backend();
        Activity detail = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class));
        Phone.settle();
        assertTrue(Phone.texts(detail.getWindow().getDecorView()).contains("订单详情"));
        // A non-empty file shows the detail screen both made and saved its code image under the QR
        // cache directory.
        assertTrue(new File(CachePaths.getQrCodePhotoDir() + "/12306.jpg").length() > 0);
    }
}
