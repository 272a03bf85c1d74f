/*
 * Checks four Mine lists against rows that each test adds to the backend's data, or against the
 * preset member's own data. These cover the flower record list with its paging and its how-to
 * dialog, the followed and own report lists with their tabs, and the comment list with paging and
 * a delete. Pages hold ten rows: twelve records show as 10 and then 12, and eleven comments as 10
 * and then 11. A further load shows the no-more-data footer. Every screen is started through open,
 * which settles once so its first request can go out.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import static cn.com.zenvinia.mlsz.module.Mine.ui.Member.clickText;
import static cn.com.zenvinia.mlsz.module.Mine.ui.Member.screen;
import static cn.com.zenvinia.mlsz.module.Mine.ui.Member.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DetailActivity;
import cn.com.zenvinia.mlsz.module.Disclose.ui.ExclaimActivity;
import cn.com.zenvinia.mlsz.start.Phone;

/** My flowers, my followed reports, my reports and my comments, each list with its paging. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest {

    private static Activity open(Class<? extends Activity> screen) throws Exception {
        Activity activity = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
        Phone.settle();
        return activity;
    }

    @Test
    public void flowerCountRecordsWithPagingAndHowToGetFlowers() throws Exception {
        JSONObject user = Member.logInAsNew(0);
        BackendServer server = Phone.backend();
        JSONArray records = server.data().getJSONArray("score_records");
        // Twelve records worth +5 each, all pointing at report 101. The ids join 9, the user id
        // and the index, so user 7's third record gets 973.
        for (int i = 1; i <= 12; i++) {
            records.add(new JSONObject(true).fluentPut("id", "9" + user.getString("user_id") + i).fluentPut("user_id", user.get("user_id"))
                    .fluentPut("type", 1).fluentPut("rule_type", "0").fluentPut("way", "发布爆料").fluentPut("score", "5")
                    .fluentPut("content", "爆料" + i).fluentPut("obj_id", "101").fluentPut("create_time", "2026-12-01 09:00:00"));
        }
        // The score is changed on the backend row after login, so the 60 shown in the header must
        // come from this screen's own request.
        user.put("score", "60");
        Activity flowers = open(MyFlowerRecordActivity.class);
        android.view.View earned = Phone.find(flowers, "id_fragment_flower_record_list_view");
        Member.waitFor(() -> Member.rows(earned) > 0);
        List<String> shown = screen(flowers);
        assertTrue(shown.toString(), shown.contains("我的鲜花: 60") && shown.contains("+5") && shown.contains("发布爆料"));
        // Only the first page of ten is in before any load more.
        assertEquals(10, Member.rows(earned));
        Member.loadMore(earned);
        Member.waitFor(() -> Member.rows(earned) == 12);
        assertEquals(12, Member.rows(earned));
        // Loading again after all twelve rows adds nothing and shows the no-more-data footer
        // instead.
        Member.loadMore(earned);
        Member.waitFor(() -> Phone.texts(earned).contains("没有更多数据了"));
        assertTrue(Phone.texts(earned).contains("没有更多数据了"));
        // Scrolling back to the top brings the first record's row back into the list's views,
        // because a list keeps views only for rows on screen.
        Member.listIn(earned).setSelection(0);
        Phone.settle();

        // The title bar's right button opens the dialog that lists how flowers are earned, read
        // from the latest dialog's window.
        Phone.click(flowers, "id_global_title_bar_right_layout");
        List<String> tips = Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(tips.toString(), tips.containsAll(Arrays.asList("如何获取鲜花", "发布爆料", "鲜花+5", "参加活动", "鲜花+10")));

        // Tapping a record opens the report detail for the record's obj_id, 101.
        clickText(flowers.getWindow().getDecorView(), "爆料1");
        Intent detail = shadowOf(flowers).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("new_id"));
    }

    @Test
    public void followedAndOwnReportsOpenTheirDetailAndTheRating() throws Exception {
        // Uses the preset member 13800000001 and its existing reports instead of a new member.
        Phone.backend();
        cn.com.zenvinia.mlsz.userData.LoginDataManager.getInstance().logout();
        Phone.logIn("13800000001", "123456");
        Activity followed = open(MyAttentionActivity.class);
        Member.waitFor(() -> screen(followed).contains("处理中"));
        // Matched by prefix, so only the opening words of the shown text are fixed here.
        assertTrue(screen(followed).toString(), screen(followed).stream().anyMatch(t -> t.startsWith("深圳湾公园绿道旁")));

        Activity mine = open(MyDiscloseActivity.class);
        Member.waitFor(() -> screen(mine).contains("待受理"));
        assertTrue(screen(mine).stream().anyMatch(t -> t.startsWith("洪湖公园东侧公厕")));
        // The prefix finds the full shown text, because clickText needs an exact match.
        clickText(mine.getWindow().getDecorView(), screen(mine).stream().filter(t -> t.startsWith("洪湖公园东侧公厕")).findFirst().get());
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("new_id"));

        // The finished tab's rows carry the rating button, whose label comes from the app's string
        // resources. It opens the rating screen for report 101.
        Phone.click(mine, "id_activity_tip_off_finished");
        Member.waitFor(() -> screen(mine).contains("已办结"));
        assertTrue(screen(mine).toString(), screen(mine).contains(mine.getString(cn.com.zenvinia.mlsz.R.string.immediately_topic)));
        clickText(mine.getWindow().getDecorView(), mine.getString(cn.com.zenvinia.mlsz.R.string.immediately_topic));
        Intent rate = shadowOf(mine).getNextStartedActivity();
        assertEquals(ExclaimActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("101", rate.getStringExtra("new_id"));
    }

    @Test
    public void myCommentsPageAndOneIsDeleted() throws Exception {
        JSONObject user = Member.logInAsNew(0);
        JSONArray comments = Phone.backend().data().getJSONArray("complaint_comments");
        for (int i = 1; i <= 11; i++) {
            // Eleven comments on complaint 999, so the list pages as 10 and then 11; ids join 8,
            // the user id, 0 and the index.
            comments.add(new JSONObject(true).fluentPut("comment_id", "8" + user.getString("user_id") + "0" + i).fluentPut("complaint_id", "999")
                    .fluentPut("user_id", user.get("user_id")).fluentPut("anonymous", "0").fluentPut("content", "评论" + i)
                    .fluentPut("create_time", "2026-12-02 10:00:00").fluentPut("praise", new JSONArray()).fluentPut("type", "0"));
        }
        Activity mine = open(MyCommentActivity.class);
        android.view.View list = Phone.find(mine, "listView_mycommet");
        Member.waitFor(() -> Member.rows(list) > 0);
        assertEquals(10, Member.rows(list));
        Member.loadMore(list);
        Member.waitFor(() -> Member.rows(list) == 11);
        assertEquals(11, Member.rows(list));
        Member.listIn(list).setSelection(0);
        Phone.settle();

        android.view.View row = Member.findText(mine.getWindow().getDecorView(), "评论1");
        while (!(row.getParent() instanceof android.widget.ListView)) {
            row = (android.view.View) row.getParent();
        }
        // The delete control is looked up under this row, so the button belongs to this comment
        // and not to the list's first row.
        Member.clickId(row, "tv_comment_delete_item");
        // Confirms the delete in the latest dialog, tapped like a finger.
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(mine.getResources().getIdentifier("dialog_confirm", "id", mine.getPackageName())),
                "dialog_confirm");
        Member.waitFor(() -> Member.rows(list) == 10);
        assertFalse(screen(mine).contains("评论1"));
        // The backend's data keeps 10 of the 11 comments for this user, so the delete reached the
        // server, not only the list.
        assertEquals(10, comments.stream().filter(c -> user.get("user_id").equals(((JSONObject) c).get("user_id"))).count());
    }
}
