/*
 * Drives the comment flows of a report detail page against fastjson arrays read from
 * Phone.backend().data(). The first test logs in and opens the write screen from the detail page.
 * It checks that too-short and empty text only raise toasts, sends an anonymous comment, and hands
 * the result back so the detail list shows the new text. The second test adds twelve comments to
 * one report and pages through them on the all-comments screen. Each test edits the shared arrays
 * in place and undoes those edits in finally.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** Writing a comment from the detail page, and all comments page by page. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Test
    public void writesAnAnonymousCommentThatShowsInTheList() throws Exception {
        Phone.backend();
        Phone.logIn("13800000001", "123456");
        // The array is held by reference: the posted comment is read from it at index 0, and its
        // starting size tells the finally block how much to trim.
        JSONArray comments = Phone.backend().data().getJSONArray("complaint_comments");
        int before = comments.size();
        Activity detail = DetailActivityTest.openDetail("103");
        try {
            Intent next = DetailActivityTest.tapFor(detail, Phone.find(detail, "rl_detail_write_comment"), "write");
            Activity write = Phone.launch(next);
            EditText box = (EditText) Phone.find(write, "et_conment_dialog");

            // One character padded with spaces gets the too-short toast, empty text gets the
            // comment_empty toast, and neither attempt adds a comment.
            box.setText(" 好 ");
            Phone.click(write, "btn_conment_dialog");
            assertEquals("请多输入几个字吧!", DetailActivityTest.toast());
            box.setText("");
            Phone.click(write, "btn_conment_dialog");
            assertEquals(write.getString(cn.com.zenvinia.mlsz.R.string.comment_empty), DetailActivityTest.toast());
            assertEquals(before, comments.size());

            box.setText("公厕还是很脏");
            Phone.click(write, "cb_conment_dialog");
            assertTrue(((CheckBox) Phone.find(write, "cb_conment_dialog")).isChecked());
            Phone.click(write, "btn_conment_dialog");
            assertTrue(write.isFinishing());
            // The write screen finishes with result code 2, and the test hands the same code back
            // to the detail page below.
            assertEquals(2, shadowOf(write).getResultCode());
            // The new comment is expected at the front of the array, with anonymous set to "1"
            // because the checkbox was ticked.
            JSONObject sent = comments.getJSONObject(0);
            assertEquals("公厕还是很脏", sent.getString("content"));
            assertEquals("103", sent.getString("complaint_id"));
            assertEquals("1", sent.getString("anonymous"));

            shadowOf(detail).receiveResult(next, 2, null);
            Phone.settle();
            assertTrue(Phone.texts(Phone.find(detail, "lv_detail_comments")).contains("公厕还是很脏"));
        } finally {
            // Removes from the front as many entries as were added, because the new comment was
            // inserted at index 0.
            while (comments.size() > before) {
                comments.remove(0);
            }
            LoginDataManager.getInstance().logout();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void allCommentsComePageByPage() throws Exception {
        Phone.backend();
        LoginDataManager.getInstance().logout();
        JSONArray comments = Phone.backend().data().getJSONArray("complaint_comments");
        List<Object> extra = new ArrayList<>();
        // Twelve clones of the first comment, with ids 5000 to 5011 and empty praise lists, are
        // put under report 104; the screen then shows 10, reaches 12 after one load-more, and
        // stays at 12 on a second.
        for (int i = 0; i < 12; i++) {
            JSONObject c = (JSONObject) comments.getJSONObject(0).clone();
            c.put("comment_id", String.valueOf(5000 + i));
            c.put("complaint_id", "104");
            c.put("content", "第" + (i + 1) + "条评论");
            c.put("praise", new JSONArray());
            extra.add(c);
        }
        comments.addAll(extra);
        try {
            Activity detail = DetailActivityTest.openDetail("104");
            // With more comments than the detail page lists, the load-more button is enabled and
            // its click returns the all-comments screen.
            assertTrue(Phone.find(detail, "detail_btn_loadMoreData").isEnabled());
            Activity all = Phone.click(detail, "detail_btn_loadMoreData");
            assertEquals(CommentsDataActivity.class, all.getClass());
            CommentsDataActivity page = (CommentsDataActivity) all;
            HPullToRefreshListView list = (HPullToRefreshListView) Phone.find(all, "lv_commentsdata");
            BaseListAdapter<Object> adapter = (BaseListAdapter<Object>) DiscloseListsTest.unwrap(((ListView) list.getRefreshableView()).getAdapter());
            assertEquals(10, adapter.items.size());
            // isListReady is called directly to load the next page; the second call finds nothing
            // more and leaves the count at 12.
            page.isListReady(list);
            Phone.settle();
            assertEquals(12, adapter.items.size());
            page.isListReady(list);
            Phone.settle();
            assertEquals(12, adapter.items.size());

            // Praising from this list asks for a login first.
            View praise = list.getRefreshableView().findViewById(all.getResources().getIdentifier("img_doVote", "id", all.getPackageName()));
            assertEquals(cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity.class.getName(),
                    DetailActivityTest.tapFor(all, praise, "praise").getComponent().getClassName());
        } finally {
            // removeAll drops the added clones by equality and leaves the seed comments in place.
            comments.removeAll(extra);
        }
    }
}
