/*
 * Opens the notices list by tapping a notice title on the online-ticket screen and checks both
 * notices with their dates. It taps load more and expects the end-of-data row, since the first
 * page held both notices. Then it opens one notice and checks its body text.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.zenvinia.mlsz.start.Phone;

/** The newest notices, opened from the notices of online tickets, and one notice. */
@RunWith(RobolectricTestRunner.class)
public class NewestNoticeActivityTest {

    @Test
    public void noticesListThenOneNotice() throws Exception {
        Activity notices = OnlineTicketActivityTest.clickText(OnlineTicketActivityTest.open(), "仙湖植物园春节开放公告");
        assertEquals(NewestNoticeActivity.class, notices.getClass());
        ListView list = (ListView) notices.findViewById(android.R.id.list);
        List<String> texts = Phone.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("仙湖植物园春节开放公告", "2026-12-10", "梧桐山索道检修通知", "2026-12-12")));
        // Both notices came in the first page: nothing more to load.
        Phone.tap(Phone.withText(list, "点击加载更多"), "点击加载更多");
        Phone.settle();
        assertNotNull(Phone.withText(list, "没有更多数据了"));

        // clickText follows the started activity, so notice is the detail screen, not the list.
        Activity notice = OnlineTicketActivityTest.clickText(notices, "梧桐山索道检修通知");
        assertEquals(NewestNoticeDetailActivity.class, notice.getClass());
        assertTrue(Phone.texts(notice.getWindow().getDecorView()).toString().contains("12月20日索道停运检修一天。"));
    }
}
