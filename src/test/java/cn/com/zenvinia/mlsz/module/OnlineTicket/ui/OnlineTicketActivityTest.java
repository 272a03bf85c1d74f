package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** Online tickets: the notices row and the parks, as the host opens the screen (nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class OnlineTicketActivityTest {

    static Activity open() throws Exception {
        Phone.backend();
        Activity tickets = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), OnlineTicketActivity.class));
        Phone.settle();
        return tickets;
    }


    /** Taps the first text shown as given, then follows what it starts. */
    static Activity clickText(Activity activity, String text) throws Exception {
        Phone.tap(Phone.withText(activity.getWindow().getDecorView(), text), text);
        return Phone.follow(activity);
    }

    @Test
    public void parksAndTheNewestNoticesShow() throws Exception {
        Activity tickets = open();
        ListView list = (ListView) tickets.findViewById(android.R.id.list);
        List<String> texts = Phone.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("仙湖植物园春节开放公告", "梧桐山索道检修通知", "仙湖植物园", "仙湖")));
        // Scrolled down to the last park and back: the rows are recycled by their view type.
        list.setSelection(list.getCount() - 1);
        Phone.settle();
        texts = Phone.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("梧桐山风景区", "梧桐山")));
        list.setSelection(0);
        Phone.settle();
        assertTrue(Phone.texts(list).contains("仙湖植物园春节开放公告"));
    }

    @Test
    public void myOrdersAsksForLoginFirstThenOpens() throws Exception {
        Phone.settle(); // the saved user is restored in the background at start: let that end first
        LoginDataManager.getInstance().logout();
        Activity login = Phone.click(open(), "id_activity_ticketSystem_fpl_order");
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) Phone.find(login, "et_phone_number")).setText("13800000001");
        ((EditText) Phone.find(login, "et_phone_password")).setText("123456");
        assertEquals(MyOrdersActivity.class, Phone.click(login, "btn_login").getClass());
    }
}
