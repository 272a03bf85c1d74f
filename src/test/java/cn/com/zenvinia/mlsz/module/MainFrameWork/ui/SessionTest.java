/*
 * Tests the session checks that run when MainActivity comes to the front. One is a refresh of the
 * logged-in user, gated by LoginDataManager.lastUserRequestTime. The other is the forced log-out
 * notice raised through SessionMonitor.setNeedLoginOut, which leads to ResignActivity. The tests
 * steer each branch by editing the backend's user data and the manager's timestamp directly, and
 * the changed nickname is restored in finally.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.library.lifecycle.SessionMonitor;
import cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** The session: the user refreshed when the app comes back to the front, the forced log-out notice. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /** The host never stops the activities of earlier tests; here the app comes to the front anew. */
    private static MainActivity bringMainToFront() throws Exception {
        // Zeroing the count makes the launch below rise from zero, the case the session checks
        // treat as a return to the front.
        SessionMonitor.getInstance().activityCount = 0;
        MainActivity main = (MainActivity) Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Phone.settle();
        return main;
    }

    @Test
    public void comingToTheFrontRefreshesTheUserAtMostEveryHalfHour() throws Exception {
        // The user entry is edited in place, so the nickname change is what the backend answers on
        // the next user request.
        JSONObject user = Phone.backend().data().getJSONArray("users").getJSONObject(0);
        String nickname = user.getString("nickname");
        LoginDataManager manager = LoginDataManager.getInstance();
        manager.logout();
        Phone.logIn(user.getString("mobile"), user.getString("password"));
        try {
            user.put("nickname", "改名的小林");
            // Ten minutes ago is inside the half-hour window, so no refresh happens and the old
            // nickname stays.
            manager.lastUserRequestTime = System.currentTimeMillis() - 10 * 60 * 1000L;
            bringMainToFront();
            assertEquals(nickname, manager.getCurrentUser().getNickname());

            // Thirty-one minutes is past thirty, so the refresh runs, picks up the new nickname
            // and keeps the user logged in.
            manager.lastUserRequestTime = System.currentTimeMillis() - 31 * 60 * 1000L;
            bringMainToFront();
            assertEquals("改名的小林", manager.getCurrentUser().getNickname());
            assertTrue(manager.isLoggedIn());
        } finally {
            user.put("nickname", nickname);
        }
    }

    @Test
    public void theLogOutNoticeLogsOutThenOffersLoginOrMain() throws Exception {
        Phone.backend();
        LoginDataManager manager = LoginDataManager.getInstance();
        manager.logout();
        Phone.logIn("13800000001", "123456");
        SessionMonitor.getInstance().setNeedLoginOut(true, "您的账号已在别处登录");
        MainActivity main = bringMainToFront();
        // With the log-out flag set, coming to the front starts ResignActivity.
        Intent notice = shadowOf(main).getNextStartedActivity();
        assertEquals(ResignActivity.class.getName(), notice.getComponent().getClassName());
        Activity resign = Phone.launch(notice);
        // Launching the notice screen is what logs the user out.
        assertFalse(manager.isLoggedIn());
        assertTrue(Phone.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您的账号已在别处登录"));
        // Confirm opens LoginActivity and finishes the notice screen.
        assertEquals(LoginActivity.class, Phone.clickInDialog(resign, "dialog_confirm").getClass());
        assertTrue(resign.isFinishing());

        Phone.logIn("13800000001", "123456");
        // A null message gets the screen's default prompt; cancel then leads to MainActivity.
        resign = Phone.launch(ResignActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        assertTrue(Phone.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("是否重新登录!"));
        assertEquals(MainActivity.class, Phone.clickInDialog(resign, "dialog_cancel").getClass());

        // Logged out already: nothing to tell.
        resign = Phone.launch(ResignActivity.createIntent(RuntimeEnvironment.getApplication(), "x"));
        assertTrue(resign.isFinishing());
    }
}
