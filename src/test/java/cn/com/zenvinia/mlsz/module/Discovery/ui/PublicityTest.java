/*
 * Tests the publicity platform and its notice and advice detail screens against the backend's
 * notices, advice and comment arrays. Small helpers launch a screen with an ID extra, read the
 * latest toast or all the text on a window, count the comments on an item and add generated
 * comments. The tests check paging of the notice tab and of both all-comments screens (10 rows,
 * then all of them, then no change). They also check the advice tab, publishing advice from it,
 * and commenting on a notice or an advice after the login check. Each test removes what it added
 * in a finally block, and waits go through DiscoverTest.until.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/**
 * The publicity platform: its notice and advice tabs (compublicity/noticeList, comadvice/adviceList),
 * notice detail with its comments (compublicity/..., publicity/addNoticeComment) and advice detail
 * with its comments (comadvice/..., advice/doComment).
 */
@RunWith(RobolectricTestRunner.class)
public class PublicityTest {

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // With no toast yet it returns an empty string, so contains() gives false instead of a
        // NullPointerException; the toast's texts are joined by List.toString.
        return toast == null ? "" : Phone.texts(toast.getView()).toString();
    }

    static Activity open(Class<? extends Activity> cls, String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Detail screens take the item id from the ID extra, the same key checked on the Intents
        // the list rows start.
        intent.putExtra("ID", id);
        Activity activity = Phone.launch(intent);
        Phone.settle();
        return activity;
    }

    static String all(Activity activity) {
        return Phone.texts(activity.getWindow().getDecorView()).toString();
    }

    static int count(JSONArray rows, String key, String value) {
        int n = 0;
        for (Object o : rows) {
            // getString turns any stored value into a string, so ids stored as numbers still match
            // their string form.
            n += value.equals(((JSONObject) o).getString(key)) ? 1 : 0;
        }
        return n;
    }

    /** Adds n comments by user 1 to a notice or an advice (key notice_id / advice_id). */
    static List<Object> addComments(JSONArray rows, String key, String id, int n) {
        List<Object> added = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // With true, fastjson keeps the keys in insertion order.
            JSONObject row = new JSONObject(true);
            row.put(key, id);
            row.put("user_id", 1);
            row.put("anonymous", "0");
            row.put("content", "评论" + i);
            row.put("create_time", "2026-12-10 10:00:00");
            row.put("reply", "");
            added.add(row);
        }
        // The rows go at the end of the array; the returned list lets the caller remove exactly
        // these rows later.
        rows.addAll(added);
        return added;
    }

    static PublicityPlatformActivity platform() throws Exception {
        Activity platform = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), PublicityPlatformActivity.class));
        Phone.settle();
        return (PublicityPlatformActivity) platform;
    }

    /** The list of a tab of the platform (0 notices, 1 advice). */
    static HPullToRefreshListView tabList(PublicityPlatformActivity platform, int tab) {
        // In fragments, index 0 is the notice tab and 1 is the advice tab; the list is found by
        // R.id.lv_publicity inside that fragment's view.
        return (HPullToRefreshListView) platform.fragments.get(tab).getView().findViewById(R.id.lv_publicity);
    }

    @Test
    public void noticeTabPagesToItsEndAndARowOpensItsNotice() throws Exception {
        JSONArray notices = Phone.backend().data().getJSONArray("notices");
        PublicityPlatformActivity platform = platform();
        HPullToRefreshListView list = tabList(platform, 0);
        DiscoverTest.until(() -> WxMessageTest.rows(list).getCount() > 0);
        // The first load fills one page of 10.
        assertEquals(10, WxMessageTest.rows(list).getCount());
        WxMessageTest.loadMore(list);
        DiscoverTest.until(() -> WxMessageTest.rows(list).getCount() > 10);
        // The second page brings the rest, so the count equals the whole notices array; index 11
        // is used below, so that array holds at least 12 rows.
        assertEquals(notices.size(), WxMessageTest.rows(list).getCount());
        WxMessageTest.loadMore(list);
        Phone.settle();
        // A further load-more at the end adds nothing.
        assertEquals(notices.size(), WxMessageTest.rows(list).getCount());
        assertTrue(Phone.texts(list).contains(notices.getJSONObject(11).getString("title")));

        // Row 11 comes from the second page, so this checks that later-loaded rows open the right
        // notice.
        WxMessageTest.tapRow((ListView) list.getRefreshableView(), 11);
        Intent next = shadowOf(platform).getNextStartedActivity();
        assertEquals(AnnounceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(notices.getJSONObject(11).getString("id"), next.getStringExtra("ID"));
    }

    @Test
    public void adviceTabListsTheAdviceAndShowsOnePublishedFromItsAskButton() throws Exception {
        JSONArray advice = Phone.backend().data().getJSONArray("advice");
        Phone.logIn("13800000001", "123456");
        PublicityPlatformActivity platform = platform();
        Phone.click(platform, "id_advice");
        // The cursor moves under the advice tab.
        assertEquals(platform.cursorWidth, platform.cursorView.getTranslationX(), 1f);
        HPullToRefreshListView list = tabList(platform, 1);
        DiscoverTest.until(() -> WxMessageTest.rows(list).getCount() > 0);
        assertEquals(advice.size(), WxMessageTest.rows(list).getCount());
        // A row with a reply shows the reply content after the 优优回复： prefix.
        assertTrue(Phone.texts(list).contains("优优回复：" + advice.getJSONObject(1).getJSONObject("reply").getString("content")));
        WxMessageTest.tapRow((ListView) list.getRefreshableView(), 1);
        Intent next = shadowOf(platform).getNextStartedActivity();
        assertEquals(AdviceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(advice.getJSONObject(1).getString("id"), next.getStringExtra("ID"));

        // 提问 (on the advice tab only) opens the publish screen; the published advice opens its
        // detail and heads the tab's list.
        assertEquals("提问", ((TextView) Phone.find(platform, "id_global_title_bar_right_textview")).getText().toString());
        Activity publish = Phone.click(platform, "id_global_title_bar_right_textview_layout");
        assertEquals(PublishAdviceActivity.class, publish.getClass());
        // The size before publishing. The new advice is expected at index 0, so finally removes
        // that index, but only if the array grew.
        int before = advice.size();
        ((EditText) Phone.find(publish, "content_et")).setText("建议在湖边增设遮阳棚。");
        try {
            assertEquals(AdviceDetailActivity.class, Phone.click(publish, "id_global_title_bar_right_textview_layout").getClass());
            DiscoverTest.until(() -> WxMessageTest.rows(list).getCount() > before);
            // The first visible child of the list must be the new advice.
            assertTrue(Phone.texts(((ListView) list.getRefreshableView()).getChildAt(0)).contains("建议在湖边增设遮阳棚。"));
        } finally {
            if (advice.size() > before) {
                advice.remove(0);
            }
        }
        Phone.click(platform, "id_announcement");
        // Back on the notice tab, the title-bar button text is empty.
        assertEquals("", ((TextView) Phone.find(platform, "id_global_title_bar_right_textview")).getText().toString());
    }

    @Test
    public void noticeDetailShowsItsCommentsAndTakesOneAfterLogIn() throws Exception {
        JSONObject data = Phone.backend().data();
        JSONObject notice = data.getJSONArray("notices").getJSONObject(0);
        String id = notice.getString("id");
        JSONArray comments = data.getJSONArray("notice_comments");
        // The number of comments before the test; the detail shows it in parentheses.
        int before = count(comments, "notice_id", id);
        LoginDataManager.getInstance().logout();
        AnnounceDetailActivity detail = (AnnounceDetailActivity) open(AnnounceDetailActivity.class, id);
        DiscoverTest.until(() -> all(detail).contains(notice.getString("title")) && all(detail).contains("晚上能多开一会儿就好了。"));
        assertTrue(all(detail), all(detail).contains(notice.getString("title")));
        assertTrue(all(detail), all(detail).contains("(" + before + ")"));
        assertTrue(all(detail), all(detail).contains("晚上能多开一会儿就好了。"));

        // Logged out, commenting asks for the login first.
        assertEquals(LoginActivity.class.getName(), DiscoverTest.clickFor(detail, "id_activity_announce_fpl").getComponent().getClassName());

        Phone.logIn("13800000001", "123456");
        Intent next = DiscoverTest.clickFor(detail, "id_activity_announce_fpl");
        assertEquals(PublishAnnounceCommentActivity.class.getName(), next.getComponent().getClassName());
        Activity publish = Phone.launch(next);
        try {
            ((EditText) Phone.find(publish, "et_conment_dialog")).setText(" a ");
            Phone.click(publish, "btn_conment_dialog");
            assertTrue(toast(), toast().contains("内容不能少于2个字"));
            assertEquals(before, count(comments, "notice_id", id));

            ((EditText) Phone.find(publish, "et_conment_dialog")).setText("闭园时间请提前公告。");
            ((CheckBox) Phone.find(publish, "cb_conment_dialog")).setChecked(true);
            Phone.click(publish, "btn_conment_dialog");
            DiscoverTest.until(publish::isFinishing);
            assertEquals(before + 1, count(comments, "notice_id", id));
            // The new comment is expected at index 0 of notice_comments, which is why finally
            // removes index 0.
            assertEquals("闭园时间请提前公告。", comments.getJSONObject(0).getString("content"));
            assertEquals("1", comments.getJSONObject(0).getString("anonymous"));
            // The publish screen finishes with result code 2. It was launched directly, not for a
            // result from the detail, so the test hands 1 and 2 to the detail's onActivityResult
            // itself.
            assertEquals(2, shadowOf(publish).getResultCode());
            assertTrue(publish.isFinishing());

            // On this result the detail is expected to reload, showing the new comment and a count
            // of before + 1.
            detail.onActivityResult(1, 2, null);
            DiscoverTest.until(() -> all(detail).contains("闭园时间请提前公告。"));
            assertTrue(all(detail), all(detail).contains("闭园时间请提前公告。"));
            assertTrue(all(detail), all(detail).contains("(" + (before + 1) + ")"));
        } finally {
            comments.remove(0);
        }
    }

    /**
     * With 12 comments on the item, the detail's "more" opens the all-comments screen, which shows
     * 10, then 12 on the next page, then stays at 12.
     */
    private static void commentsPageToTheirEnd(Class<? extends Activity> detailClass, Class<? extends Activity> allClass,
            JSONArray comments, String key, String id) throws Exception {
        // Tops the item up to exactly 12 comments; if it already has 12 or more, n is zero or
        // negative and the loop adds nothing.
        List<Object> added = addComments(comments, key, id, 12 - count(comments, key, id));
        try {
            Activity detail = open(detailClass, id);
            // Waits for the detail's "more" button, which shows once its comments are in.
            DiscoverTest.until(() -> DiscoverTest.shown(detail, "detail_btn_loadMoreData"));
            Intent next = DiscoverTest.clickFor(detail, "detail_btn_loadMoreData");
            assertEquals(allClass.getName(), next.getComponent().getClassName());
            Activity all = Phone.launch(next);
            HPullToRefreshListView list = (HPullToRefreshListView) Phone.find(all, "lv_commentsdata");
            DiscoverTest.until(() -> WxMessageTest.rows(list).getCount() > 0);
            assertEquals(10, WxMessageTest.rows(list).getCount());
            WxMessageTest.loadMore(list);
            DiscoverTest.until(() -> WxMessageTest.rows(list).getCount() > 10);
            assertEquals(12, WxMessageTest.rows(list).getCount());
            WxMessageTest.loadMore(list);
            Phone.settle();
            // 12 is the 10 from the first page plus 2 from the second; the third load adds
            // nothing.
            assertEquals(12, WxMessageTest.rows(list).getCount());
        } finally {
            // Removes only the generated rows and leaves the backend's own comments.
            comments.removeAll(added);
        }
    }

    @Test
    public void noticeCommentsPageToTheirEnd() throws Exception {
        JSONObject data = Phone.backend().data();
        commentsPageToTheirEnd(AnnounceDetailActivity.class, AnnounceCommentsActivity.class,
                data.getJSONArray("notice_comments"), "notice_id", data.getJSONArray("notices").getJSONObject(1).getString("id"));
    }

    @Test
    public void adviceDetailShowsItsReplyAndCommentsAndTakesOneAfterLogIn() throws Exception {
        JSONObject data = Phone.backend().data();
        // The last advice row is the one used here.
        JSONObject advice = data.getJSONArray("advice").getJSONObject(data.getJSONArray("advice").size() - 1);
        String id = advice.getString("id");
        JSONArray comments = data.getJSONArray("advice_comments");
        int before = count(comments, "advice_id", id);
        LoginDataManager.getInstance().logout();
        AdviceDetailActivity detail = (AdviceDetailActivity) open(AdviceDetailActivity.class, id);
        DiscoverTest.until(() -> all(detail).contains(advice.getString("content")) && all(detail).contains("赞同，夏天特别需要。"));
        assertTrue(all(detail), all(detail).contains(advice.getString("content")));
        assertTrue(all(detail), all(detail).contains("优优回复：" + advice.getJSONObject("reply").getString("content")));
        assertTrue(all(detail), all(detail).contains("赞同，夏天特别需要。"));
        assertTrue(all(detail), all(detail).contains("(" + before + ")"));

        Intent login = DiscoverTest.clickFor(detail, "fpl_advice");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("AdviceDetail", login.getStringExtra("BackFlag"));

        Phone.logIn("13800000002", "abc123");
        Intent next = DiscoverTest.clickFor(detail, "fpl_advice");
        assertEquals(PublishAdviceCommentActivity.class.getName(), next.getComponent().getClassName());
        Activity publish = Phone.launch(next);
        try {
            ((EditText) Phone.find(publish, "et_conment_dialog")).setText("   ");
            Phone.click(publish, "btn_conment_dialog");
            assertTrue(toast(), toast().contains("评论内容不能为空"));
            ((EditText) Phone.find(publish, "et_conment_dialog")).setText("同意，另外加几个座椅。");
            Phone.click(publish, "btn_conment_dialog");
            DiscoverTest.until(publish::isFinishing);
            assertEquals(before + 1, count(comments, "advice_id", id));
            // With the anonymous box left unchecked, the comment is stored as "0".
            assertEquals("0", comments.getJSONObject(0).getString("anonymous"));
            assertEquals(2, shadowOf(publish).getResultCode());

            detail.onActivityResult(1, 2, null);
            DiscoverTest.until(() -> all(detail).contains("同意，另外加几个座椅。"));
            assertTrue(all(detail), all(detail).contains("同意，另外加几个座椅。"));
            assertTrue(all(detail), all(detail).contains("(" + (before + 1) + ")"));
        } finally {
            // As with notices, the new comment is expected at index 0.
            comments.remove(0);
        }
    }

    @Test
    public void adviceCommentsPageToTheirEnd() throws Exception {
        JSONObject data = Phone.backend().data();
        JSONArray advice = data.getJSONArray("advice");
        // Uses the same last advice row as the detail test.
        commentsPageToTheirEnd(AdviceDetailActivity.class, AdviceCommentsActivity.class,
                data.getJSONArray("advice_comments"), "advice_id", advice.getJSONObject(advice.size() - 1).getString("id"));
    }
}
