/*
 * Exercises two Mine screens for a freshly added member. The first test writes three push messages
 * straight into the local message table, opens the message list, and checks tapping a row, opening
 * and deleting rows through their swipe menu, and clearing everything, each against both the
 * screen and the stored row count. The second test adds a collected and a signed-up activity to
 * the backend's data, then checks that each tab's row opens the right screen with the right
 * extras. The private helpers find a message's list row by its text, swipe it open with synthetic
 * touch events, and tap an item in the menu it reveals.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import static cn.com.zenvinia.mlsz.module.Mine.ui.Member.clickText;
import static cn.com.zenvinia.mlsz.module.Mine.ui.Member.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.mlsz.app.SessionProvider;
import cn.com.zenvinia.mlsz.db.MyNewsData;
import cn.com.zenvinia.mlsz.db.MyNewsDataDao;
import cn.com.zenvinia.mlsz.module.Activities.ui.ActivitiesDetailActivity;
import cn.com.zenvinia.mlsz.module.Activities.ui.RegistDetailActivity;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DetailActivity;
import cn.com.zenvinia.mlsz.start.Phone;

/** My messages (the push messages kept on the phone) and my saved activities. */
@RunWith(RobolectricTestRunner.class)
public class MyMessagesAndActivitiesTest {

    /**
     * Counts the messages kept in the local database for this user id, so deletes are checked
     * against storage as well as against the screen.
     */
    private static long stored(int userId) {
        return SessionProvider.getSession().getMyNewsDataDao().queryBuilder()
                .where(MyNewsDataDao.Properties.New_user_id.eq(userId)).count();
    }

    /** The list row (its direct child) that shows this text. */
    private static View row(Activity activity, String text) {
        // The text must be shown; findText gives null otherwise, and the climb below needs a view
        // to start from.
        View view = Member.findText(activity.getWindow().getDecorView(), text);
        // Climbs from the text view until its parent is the ListView, so the returned view is the
        // whole row that the swipe and the menu act on.
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Swipes the row from right to left through its window, as a finger does, so its menu opens. */
    private static void swipeOpen(View row) throws Exception {
        // Location is taken in window coordinates because the events are dispatched to the root
        // view, not to the row itself.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        // The finger starts 5 px in from the row's right edge, at its vertical middle.
        float x = at[0] + row.getWidth() - 5;
        long t = SystemClock.uptimeMillis();
        // Down, two moves left by 60 and then 200 px, and a lift at x 10; on a 480 px row starting
        // at 0, the points are 475, 415, 275 and 10.
        float[] xs = {x, x - 60, x - 200, 10};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            // All four events share the down time t and are 40 ms apart, so they form one gesture;
            // each is recycled after dispatch.
            MotionEvent event = MotionEvent.obtain(t, t + 40 * i, actions[i], xs[i], y, 0);
            row.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // Settling lets the menu finish opening before its items are tapped.
        Phone.settle();
    }

    /** Swipes open the row that shows this text and taps its menu item (0 Open, 1 delete). */
    private static void menu(Activity activity, String text, int item) throws Exception {
        View row = row(activity, text);
        swipeOpen(row);
        // Once swiped, the row's second child holds the menu items, and item indexes them.
        Phone.tap(((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(item), "menu " + item + " of " + text);
    }

    @Test
    public void messagesOpenSwipeDeleteAndClearAll() throws Exception {
        // The three messages inserted below are the only ones stored for this new id, as the
        // counts of 2, 1 and 0 later confirm.
        JSONObject user = Member.logInAsNew(0);
        int id = user.getIntValue("user_id");
        MyNewsDataDao dao = SessionProvider.getSession().getMyNewsDataDao();
        // Times are in seconds, and each message is one second older than the one before it.
        long now = System.currentTimeMillis() / 1000;
        String[] contents = {"您的爆料已受理", "您报名的活动即将开始", "您的爆料已办结"};
        for (int i = 0; i < contents.length; i++) {
            // Index 1 is type 2 with id 201, an activity notice; indexes 0 and 2 are type 1 with
            // ids 101 and 103. The whole JSON becomes the stored row's body, beside the user id
            // and the time.
            JSONObject news = new JSONObject(true).fluentPut("new_id", i == 1 ? "201" : "10" + (i + 1)).fluentPut("new_progress", "进展" + i)
                    .fluentPut("new_content", contents[i]).fluentPut("new_type", i == 1 ? 2 : 1).fluentPut("new_time", now - i)
                    .fluentPut("new_user_id", String.valueOf(id));
            dao.insert(new MyNewsData(null, id, now - i, news.toJSONString()));
        }
        Activity news = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MyNewsActivity.class));
        // Waits for the oldest message's text, then checks that all three are shown.
        Member.waitFor(() -> screen(news).contains("您的爆料已办结"));
        assertTrue(screen(news).containsAll(java.util.Arrays.asList(contents)));
        // The pull-to-refresh header is out of sight once the rows are in.
        View header = ((ViewGroup) Phone.find(news, "id_activity_my_news_lv")).getChildAt(0);
        // The header is the list's first child; once the rows are in, no part of it is inside the
        // visible area.
        Member.waitFor(() -> !header.getLocalVisibleRect(new Rect()));
        assertFalse(header.getLocalVisibleRect(new Rect()));

        // Tapping the type 2 message opens the activity detail, carrying its id 201 as
        // activities_id.
        clickText(news.getWindow().getDecorView(), "您报名的活动即将开始");
        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals(ActivitiesDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("201", opened.getStringExtra("activities_id"));

        // Menu item 1 deletes the first message; the removal is checked both on screen and in the
        // local table.
        menu(news, "您的爆料已受理", 1);
        Member.waitFor(() -> !screen(news).contains("您的爆料已受理"));
        assertFalse(screen(news).contains("您的爆料已受理"));
        assertEquals(2, stored(id));
        // After a delete the menu still acts on the row as shown: Open, then delete the last one.
        menu(news, "您报名的活动即将开始", 0);
        opened = shadowOf(news).getNextStartedActivity();
        assertEquals(ActivitiesDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("201", opened.getStringExtra("activities_id"));
        // Deleting the last row leaves the activity notice in place, with one stored message.
        menu(news, "您的爆料已办结", 1);
        Member.waitFor(() -> !screen(news).contains("您的爆料已办结"));
        assertFalse(screen(news).contains("您的爆料已办结"));
        assertTrue(screen(news).contains("您报名的活动即将开始"));
        assertEquals(1, stored(id));

        // The title bar's right button asks for confirmation in a dialog. Confirming leaves no
        // stored message for the user and removes the remaining row from the screen.
        Phone.click(news, "id_global_title_bar_right_textview_layout");
        Phone.clickInDialog(news, "dialog_confirm");
        Member.waitFor(() -> stored(id) == 0);
        assertEquals(0, stored(id));
        assertFalse(screen(news).contains("您报名的活动即将开始"));
    }

    @Test
    public void collectedAndJoinedActivitiesOpenTheActivityOrTheSignUp() throws Exception {
        JSONObject user = Member.logInAsNew(0);
        com.alibaba.fastjson.JSONObject data = Phone.backend().data();
        // The collect row and the signup row are added directly to the backend's data under the
        // new member's id, so the screen fetches them like any other rows.
        data.getJSONArray("collects").add(new JSONObject(true).fluentPut("activity_id", "202").fluentPut("user_id", user.get("user_id")));
        data.getJSONArray("signups").add(new JSONObject(true).fluentPut("activity_id", "203").fluentPut("user_id", user.get("user_id"))
                .fluentPut("sign_up_no", "S2039" + user.getString("user_id")).fluentPut("state", "5").fluentPut("is_verify", "0")
                .fluentPut("create_time", "2026-12-02 09:00:00"));
        Activity saved = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MyActivitiesCollectionActivity.class));
        // The title shown comes from the backend's activity 202; the collect row itself only holds
        // ids.
        Member.waitFor(() -> screen(saved).contains("深圳湾冬季花展"));
        clickText(saved.getWindow().getDecorView(), "深圳湾冬季花展");
        Intent detail = shadowOf(saved).getNextStartedActivity();
        assertEquals(ActivitiesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202", detail.getStringExtra("activities_id"));

        // Switches to the signed-up tab, whose row belongs to activity 203.
        Phone.click(saved, "id_activity_collection_signed");
        Member.waitFor(() -> screen(saved).contains("洪湖公园护绿志愿行"));
        clickText(saved.getWindow().getDecorView(), "洪湖公园护绿志愿行");
        Intent signUp = shadowOf(saved).getNextStartedActivity();
        assertEquals(RegistDetailActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("203", signUp.getStringExtra("activities_id"));
        // A signed-up activity opens the sign-up detail instead of the activity detail. It passes
        // id 203 and the flag collect.
        assertEquals("collect", signUp.getStringExtra("intent_flag"));
    }
}
