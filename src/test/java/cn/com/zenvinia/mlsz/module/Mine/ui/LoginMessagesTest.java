/*
 * Covers LoginActivity's checks on its fields, the server's refusal of a wrong password, and the
 * QQ and WeChat buttons. It also covers the logged-out route from a menu entry through login into
 * that entry's screen. tryLogIn fills the two fields named by the given strings, presses login,
 * and returns the activity the click leaves on top. Tests compare that activity with the login
 * screen to tell whether login moved on.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cn.com.zenvinia.mlsz.module.Mine.ui.Member.toast;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** The login screen's input rules and server refusal, and the QQ and WeChat sign-in stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginMessagesTest {

    private static Activity tryLogIn(Activity login, String mobile, String password) throws Exception {
        Member.fill(login, "请输入手机号码", mobile);
        Member.fill(login, "请输入密码", password);
        return Phone.click(login, "btn_login");
    }

    @Test
    public void emptyOrBadFieldsAndWrongPasswordGetTheirMessages() throws Exception {
        Phone.backend();
        LoginDataManager.getInstance().logout();
        Activity login = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Blank input counts as empty and gets the "input number" message before the password is
        // looked at.
        tryLogIn(login, "  ", "  ");
        assertEquals(login.getString(R.string.loginActivity_toast_inputnumber), toast());
        // A five-digit number gets the "number not true" message.
        tryLogIn(login, "12345", "123456");
        assertEquals(login.getString(R.string.loginActivity_toast_numbernottrue), toast());
        tryLogIn(login, "13800000001", "  ");
        assertEquals(login.getString(R.string.loginActivity_toast_inputpassword), toast());
        // A two-letter password gets the "password not true" message.
        tryLogIn(login, "13800000001", "ab");
        assertEquals(login.getString(R.string.loginActivity_toast_passwordnottrue), toast());
        // This input passes the local checks, so the click stays on the login screen. The server's
        // refusal arrives later, hence the wait for its toast.
        assertEquals(login, tryLogIn(login, "13800000001", "wrong99"));
        Member.waitFor(() -> toast().equals("手机号或密码错误"));
        assertEquals("手机号或密码错误", toast());
        assertFalse(LoginDataManager.getInstance().isLoggedIn());
    }

    @Test
    public void qqAndWechatSignInComeBackThroughTheListeners() throws Exception {
        Phone.backend();
        LoginDataManager.getInstance().logout();
        Activity login = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Phone.click(login, "iv_login_qq");
        // Both sign-in buttons answer through their listeners with a toast, and the screen neither
        // finishes nor logs in.
        assertEquals("取消登录!", toast());
        Phone.click(login, "iv_login_weixin");
        assertEquals("请您先安装微信", toast());
        assertFalse(login.isFinishing());
        assertTrue(!LoginDataManager.getInstance().isLoggedIn());
    }

    @Test
    public void aMenuEntryLoggedOutAsksToLogInThenOpens() throws Exception {
        Phone.backend();
        LoginDataManager.getInstance().logout();
        Activity main = Phone.launch(new Intent(RuntimeEnvironment.getApplication(),
                cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity.class));
        Phone.click(main, "iv_personal");
        // The menu row is found by its visible text rather than by position.
        Member.clickText(main.getWindow().getDecorView(), "我的花篮");
        Activity login = Phone.follow(main);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("请先登录账户!", toast());
        Activity next = tryLogIn(login, "13800000001", "123456");
        // Login may finish after the click returns; if the click left the login screen on top, the
        // test waits for the logged-in flag and then follows to the screen it opens.
        if (next == login) {
            Member.waitFor(() -> LoginDataManager.getInstance().isLoggedIn());
            next = Phone.follow(login);
        }
        assertEquals(MyFlowerRecordActivity.class, next.getClass());
    }
}
