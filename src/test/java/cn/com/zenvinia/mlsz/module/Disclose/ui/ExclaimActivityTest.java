/*
 * Tests ExclaimActivity, the rating screen for a handled report. The first test adds a closed
 * report, logs in and opens the screen from the detail page. It submits several times and checks
 * each validation toast in turn, until a full rating is saved to the report row and handed back to
 * the detail page. The second test launches the screen while logged out and expects submit to open
 * LoginActivity.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** Rating the handling of one's own closed report: speed and quality 1-5 and at least 10 characters. */
@RunWith(RobolectricTestRunner.class)
public class ExclaimActivityTest {

    /** A closed report of user 1, not yet rated. */
    private static JSONObject closedReport() throws Exception {
        // Clones report 101 as id 950 with statue "9", blank ratings and comment, and an empty
        // attention array, then appends it to the complaints array; the caller must remove it
        // again.
        JSONArray complaints = Phone.backend().data().getJSONArray("complaints");
        JSONObject row = (JSONObject) DetailActivityTest.complaint("101").clone();
        row.put("id", "950");
        row.put("statue", "9");
        row.put("handle_level", "");
        row.put("speed_level", "");
        row.put("satisfaction_comment", "");
        row.put("attention", new JSONArray());
        complaints.add(row);
        return row;
    }

    /**
     * The submit control is the right-hand layout of the title bar.
     */
    private static void submit(Activity rate) throws Exception {
        Phone.click(rate, "id_global_title_bar_right_layout");
    }

    @Test
    public void ratesSpeedQualityAndTextFromTheDetailPage() throws Exception {
        Phone.backend();
        JSONObject report = closedReport();
        try {
            Phone.logIn("13800000001", "123456");
            // Only a handled report offers the rating: not one of one's own still waiting (待受理).
            assertFalse(Phone.find(DetailActivityTest.openDetail("103"), "btn_comment_now").isShown());
            Activity detail = DetailActivityTest.openDetail("950");
            Intent next = DetailActivityTest.tapFor(detail, Phone.find(detail, "btn_comment_now"), "btn_comment_now");
            Activity rate = Phone.launch(next);
            assertEquals(ExclaimActivity.class, rate.getClass());
            EditText text = (EditText) Phone.find(rate, "et_exclaim");

            // Toasts come in this order: empty text, then text under 10 characters (the
            // 7-character text fails and the 14-character one passes), then a missing speed
            // rating, then a missing quality rating.
            submit(rate);
            assertEquals(rate.getString(R.string.exclaim_empty_notice), DetailActivityTest.toast());
            text.setText("很快就处理好了");
            submit(rate);
            assertEquals(rate.getString(R.string.exclaim_lessthan10words), DetailActivityTest.toast());
            text.setText("处理很及时，步道已经恢复通行");
            submit(rate);
            assertEquals(rate.getString(R.string.exclaim_speed_tip), DetailActivityTest.toast());
            ((RatingBar) Phone.find(rate, "exclaim_rb_speed")).setRating(4);
            submit(rate);
            assertEquals(rate.getString(R.string.exclaim_quality_tip), DetailActivityTest.toast());
            ((RatingBar) Phone.find(rate, "exclaim_rb_quality")).setRating(5);
            // Setting the quality rating to 5 sets the tip text to the level5 string.
            assertEquals(rate.getString(R.string.level5), DetailActivityTest.text(rate, "tv_quality_tip"));
            submit(rate);
            Phone.settle();

            // Submitting stores both ratings and the text as strings and moves statue from "9" to
            // "10".
            assertEquals("4", report.getString("speed_level"));
            assertEquals("5", report.getString("handle_level"));
            assertEquals("处理很及时，步道已经恢复通行", report.getString("satisfaction_comment"));
            assertEquals("10", report.getString("statue"));
            assertTrue(rate.isFinishing());
            // Result code 1 is handed to the detail page, which then shows the saved comment and
            // the speed rating.
            assertEquals(1, shadowOf(rate).getResultCode());

            shadowOf(detail).receiveResult(next, 1, new Intent());
            Phone.settle();
            assertEquals("处理很及时，步道已经恢复通行", DetailActivityTest.text(detail, "tv_detail_info_satisfaction_comment"));
            assertEquals(4f, ((RatingBar) Phone.find(detail, "ratingBar_speed")).getRating(), 0f);
        } finally {
            // Removes the added row from the complaints array so that other tests see only the
            // seed data.
            Phone.backend().data().getJSONArray("complaints").remove(report);
            LoginDataManager.getInstance().logout();
        }
    }

    @Test
    public void ratingAsksForALoginWhenLoggedOut() throws Exception {
        Phone.backend();
        LoginDataManager.getInstance().logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExclaimActivity.class);
        intent.putExtra("new_id", "101");
        Activity rate = Phone.launch(intent);
        ((EditText) Phone.find(rate, "et_exclaim")).setText("处理很及时，步道已经恢复通行");
        // Text of a valid length was entered above, so only the logged-out state differs from the
        // full submit in the first test.
        assertEquals(LoginActivity.class, Phone.click(rate, "id_global_title_bar_right_layout").getClass());
    }
}
