/*
 * Signs up for activity 201 through the detail screen. reset() removes the user's sign-ups for
 * that activity and sets their flowers, and confirmSignUp() taps registration and confirms the
 * dialog. The first test checks that a logged-out user is sent to login, and that a logged-in one
 * sees the rules and is taken to the sign-up detail. It also checks that 10 flowers are taken on
 * the server and in memory, and that a second visit opens the existing sign-up. The second test
 * checks that a blank mobile leads to CheckMobileActivity and that too few flowers leave the
 * screen with a toast and no sign-up.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Mine.ui.CheckMobileActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** Sign up for an activity: login, a verified phone, the confirm dialog, then the sign-up detail. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** No sign-up of this user for this activity on the server, and the user's flowers set. */
    static JSONObject reset(BackendServer server, String activityId, String userId, int score) {
        JSONArray signups = server.data().getJSONArray("signups");
        // Walks backwards, so removing row i does not shift rows not yet visited; rows above i
        // move down, and those have already been seen.
        for (int i = signups.size() - 1; i >= 0; i--) {
            JSONObject r = signups.getJSONObject(i);
            // getString gives the text form, so a user_id stored as the number 2 matches "2".
            if (activityId.equals(r.getString("activity_id")) && userId.equals(r.getString("user_id"))) {
                signups.remove(i);
            }
        }
        JSONArray users = server.data().getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (userId.equals(users.getJSONObject(i).getString("user_id"))) {
                // The flowers are stored as a string score on the user's row.
                users.getJSONObject(i).put("score", String.valueOf(score));
                // Returns the live row, so the caller later sees the server's changes to it.
                return users.getJSONObject(i);
            }
        }
        // Null when no user has that id.
        return null;
    }

    static Activity confirmSignUp(Activity detail) throws Exception {
        Phone.click(detail, "fpl_registration");
        // Returns the screen that confirming leads to, or the same detail when the sign-up is
        // refused.
        return Phone.clickInDialog(detail, "dialog_confirm");
    }

    @Test
    public void signUpShowsTheRulesRefreshesTheUserAndThenTheSignUp() throws Exception {
        BackendServer server = Phone.backend();
        JSONObject user = reset(server, "201", "2", 30);
        Phone.settle(); // the saved user is restored in the background at start: let that end first
        LoginDataManager.getInstance().logout();
        // While logged out, registration opens LoginActivity.
        assertEquals(LoginActivity.class, Phone.click(ActivitiesDetailActivityTest.open("201"), "fpl_registration").getClass());

        Phone.logIn("13800000002", "abc123");
        Activity detail = ActivitiesDetailActivityTest.open("201");
        Phone.click(detail, "fpl_registration");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog lists the level rule and the cost of 10 flowers.
        assertEquals("报名条件：\n1、等级限制：绿芽\n2、消耗鲜花：10朵", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        Activity signUp = Phone.clickInDialog(detail, "dialog_confirm");

        assertEquals(RegistDetailActivity.class, signUp.getClass());
        List<String> texts = Phone.texts(signUp.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("莲花山观鸟自然课"));
        assertTrue(texts.toString(), texts.contains("未签到"));
        // Sign-up numbers start with "S201" for this activity.
        assertTrue(texts.toString(), texts.toString().contains("报名编号：S201"));
        // 30 flowers less the cost of 10 leaves 20 on the server's row.
        assertEquals("20", user.getString("score"));
        // The in-memory user is refreshed to the same 20.
        assertEquals("20", LoginDataManager.getInstance().getCurrentUser().getScore());
        Phone.click(signUp, "lv_top_layout"); // the activity at the top leads back to its detail
        assertTrue(signUp.isFinishing());

        // A second visit shows the sign-up instead of signing up again.
        detail = ActivitiesDetailActivityTest.open("201");
        // With a sign-up on file, the button offers to view it instead.
        assertEquals("查看报名信息", ((TextView) detail.findViewById(R.id.btn_registration)).getText().toString());
        assertEquals(RegistDetailActivity.class, Phone.click(detail, "fpl_registration").getClass());
        // Removes the sign-up and restores 30 flowers for later tests.
        reset(server, "201", "2", 30);
    }

    @Test
    public void aMissingPhoneOrTooFewFlowersStopTheSignUp() throws Exception {
        BackendServer server = Phone.backend();
        // Five flowers is below the cost of 10, so the server refuses.
        reset(server, "201", "2", 5);
        Phone.logIn("13800000002", "abc123");

        // Signed in without a verified phone (as a third-party login is): verify it first.
        String mobile = LoginDataManager.getInstance().getCurrentUser().getMobile();
        // A blank mobile is restored in finally, so the steps after it run with the phone set.
        LoginDataManager.getInstance().getCurrentUser().setMobile("");
        try {
            assertEquals(CheckMobileActivity.class, Phone.click(ActivitiesDetailActivityTest.open("201"), "fpl_registration").getClass());
        } finally {
            LoginDataManager.getInstance().getCurrentUser().setMobile(mobile);
        }

        // The server refuses: the message is shown and the screen stays.
        Activity detail = confirmSignUp(ActivitiesDetailActivityTest.open("201"));
        // A refused sign-up leaves the detail screen open.
        assertEquals(ActivitiesDetailActivity.class, detail.getClass());
        assertTrue(Phone.texts(ShadowToast.getLatestToast().getView()).contains("鲜花不足"));
        // No sign-up row was created for user 2.
        assertEquals(0, ActivitiesDetailActivityTest.Api.count(server.data().getJSONArray("signups"), "201", "2"));
        reset(server, "201", "2", 30);
    }
}
