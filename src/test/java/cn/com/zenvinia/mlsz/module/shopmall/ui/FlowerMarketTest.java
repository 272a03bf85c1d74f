package cn.com.zenvinia.mlsz.module.shopmall.ui;

import static cn.com.zenvinia.mlsz.module.Mine.ui.Member.screen;
import static cn.com.zenvinia.mlsz.module.Mine.ui.Member.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshGridView;
import cn.com.zenvinia.mlsz.module.Mine.ui.Member;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyFlowerRecordActivity;
import cn.com.zenvinia.mlsz.start.Phone;

/** The flower market: goods and tips, a prize, its exchange, the exchange info and the receiver info. */
@RunWith(RobolectricTestRunner.class)
public class FlowerMarketTest {

    /**
     * Keeps the backend's exchange records whose user_id matches this user's, in the backend's
     * order; the result is empty when the user has exchanged nothing, which the refused exchange
     * checks.
     */
    private static JSONArray exchangesOf(JSONObject user) throws Exception {
        JSONArray mine = new JSONArray();
        for (Object o : Phone.backend().data().getJSONArray("exchanges")) {
            if (user.getString("user_id").equals(((JSONObject) o).getString("user_id"))) {
                mine.add(o);
            }
        }
        return mine;
    }

    /** A finger's tap, for a wait that taps until the screen answers. */
    private static boolean tap(View view) {
        // Returns true so the tap can lead a waitFor condition joined with &&; an interrupt is
        // rethrown unchecked, so the method can be called where no checked exception is declared.
        try {
            Phone.tap(view, "view");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    @Test
    public void exchangeAPrizeThenGiveTheReceiver() throws Exception {
        // A new member holding 120 flowers; the prize costs 50, so 70 are left after one exchange.
        JSONObject user = Member.logInAsNew(120);
        Activity flowers = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MyFlowerRecordActivity.class));
        Activity market = Phone.click(flowers, "id_activity_flower_record_to_flower_market");
        assertEquals(FlowerMarketActivity.class, market.getClass());
        // The goods arrive in a reply after launch, so the checks wait until the prize name is on
        // screen.
        Member.waitFor(() -> screen(market).contains("多肉植物盆栽"));
        assertTrue(screen(market).toString(), screen(market).containsAll(Arrays.asList("120", "多肉植物盆栽", "50")));
        assertEquals(2, ((FlowerMarketActivity) market).adapter.getCount());

        // the rules come in their own reply; the tips open once they are there
        Member.waitFor(() -> tap(Phone.find(market, "id_activity_flower_market_flower_helper"))
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The tips are read from the dialog's own window, since a dialog is drawn in a window
        // apart from the market's.
        List<String> tips = Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(tips.toString(), tips.containsAll(Arrays.asList("如何获取鲜花", "发表评论", "鲜花+2")));
        ShadowDialog.getLatestDialog().dismiss();

        // Rows are tapped on the grid inside the pull-to-refresh wrapper, and tapRow scrolls to
        // the row's position first when it is off screen.
        AbsListView grid = ((HPullToRefreshGridView) Phone.find(market, "id_activity_flowers_grid_view")).getRefreshableView();
        Phone.tapRow(grid, grid.getPositionForView(Phone.withText(grid, "多肉植物盆栽")));
        Activity prize = Phone.follow(market);
        assertEquals(PrizeDetailActvity.class, prize.getClass());
        Member.waitFor(() -> screen(prize).contains("每人限兑1次"));
        // sold/left, and the description as text
        assertTrue(screen(prize).toString(), screen(prize).containsAll(Arrays.asList("多肉植物盆栽", "50", "3/10", "精选多肉植物一盆。", "每人限兑1次")));

        Phone.click(prize, "id_activity_flower_prize_detail_exchange_button_layout");
        Activity info = Phone.clickInDialog(prize, "dialog_confirm");
        assertEquals(ExchangedInfoAcitity.class, info.getClass());
        // the screen counts one down, and the server reads the same
        assertTrue(screen(prize).toString(), screen(prize).contains("4/9"));
        // A fresh prize screen for goods 501 loads its counts from the backend, so 4/9 here means
        // the server counted the exchange: 3 sold becomes 4, and 10 left becomes 9.
        Activity again = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), PrizeDetailActvity.class).putExtra("key_goods_id", "501"));
        Member.waitFor(() -> screen(again).contains("每人限兑1次"));
        assertTrue(screen(again).toString(), screen(again).contains("4/9"));
        // The user object is read again after the exchange: 120 less the prize's 50 leaves 70.
        assertEquals("70", user.getString("score"));
        // A new member has just this one exchange, and the info screen must show its order number.
        JSONObject exchange = exchangesOf(user).getJSONObject(0);
        Member.waitFor(() -> screen(info).contains("完善领奖信息"));
        assertTrue(screen(info).toString(), screen(info).containsAll(Arrays.asList("多肉植物盆栽", "50 鲜花", exchange.getString("order_sn"))));

        // The info screen's button is found by its shown text rather than by an id name.
        Phone.tap(Phone.withText(info.getWindow().getDecorView(), "完善领奖信息"), "完善领奖信息");
        Activity receiver = Phone.follow(info);
        assertEquals(PerfectReceiveInfoActivity.class, receiver.getClass());
        Member.type(receiver, "id_activity_perfect_receiver", "张三");
        Member.type(receiver, "id_activity_perfect_telephone", "12345");
        Phone.click(receiver, "id_activity_perfect_confirm_button");
        // A five-digit number is refused with a toast, and the eleven-digit one typed next passes.
        assertEquals("请输入正确的电话号码！", toast());
        Member.type(receiver, "id_activity_perfect_telephone", "13912345678");
        Phone.click(receiver, "id_activity_perfect_confirm_button");
        Phone.clickInDialog(receiver, "dialog_confirm");
        // The screen finishes some time after the confirm, so the test waits for it.
        Member.waitFor(receiver::isFinishing);
        assertTrue(receiver.isFinishing());
        // The exchange record read before the receiver was sent is checked again, so the test
        // expects the backend to update that record itself.
        assertEquals("张三", exchange.getString("consignee"));
        assertEquals("13912345678", exchange.getString("mobile"));

        // Phone.follow launches screens but never passes back a finished screen's result, so the
        // receiver's result is handed to the info screen here; the info screen then hides its
        // prompt.
        shadowOf(info).receiveResult(receiver.getIntent(), shadowOf(receiver).getResultCode(), shadowOf(receiver).getResultIntent());
        Member.waitFor(() -> !screen(info).contains("完善领奖信息"));
        assertFalse(screen(info).contains("完善领奖信息"));
    }

    @Test
    public void theServerRefusesWhenFlowersRunShort() throws Exception {
        // Sixty flowers are enough for the prize screen to offer the exchange when it loads.
        JSONObject user = Member.logInAsNew(60);
        Activity prize = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), PrizeDetailActvity.class)
                .putExtra("key_goods_id", "501"));
        Member.waitFor(() -> screen(prize).contains("每人限兑1次"));
        // The score drops to 10, below the price of 50, only after the screen has loaded, so the
        // screen still lets the user try.
        user.put("score", "10");
        Phone.click(prize, "id_activity_flower_prize_detail_exchange_button_layout");
        Activity after = Phone.clickInDialog(prize, "dialog_confirm");
        // The refusal comes as a toast once the reply arrives.
        Member.waitFor(() -> toast().equals("鲜花不足"));
        assertEquals("鲜花不足", toast());
        // No screen was started, so the follow stays on the prize.
        assertEquals(prize, after);
        assertEquals(0, exchangesOf(user).size());

        Activity again = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), PrizeDetailActvity.class)
                .putExtra("key_goods_id", "501"));
        Member.waitFor(() -> screen(again).contains("每人限兑1次"));
        // Reloaded with 10 flowers, the prize screen shows the app's not-enough-flowers text from
        // its resources.
        assertTrue(screen(again).contains(again.getString(cn.com.zenvinia.mlsz.R.string.flower_exchange_lessflower)));
    }
}
