/*
 * Covers registration and the other SMS code flows: a new phone registers and completes its
 * profile, a trailing space in the password is dropped, a known phone and a wrong code are
 * refused, a forgotten password is reset, and the phone is verified from personal space. Codes are
 * read back from the backend with smsCode, by phone number. Each test logs out first and fills
 * fields by their hints, as a user finds them.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static cn.com.zenvinia.mlsz.module.Mine.ui.Member.fill;
import static cn.com.zenvinia.mlsz.module.Mine.ui.Member.toast;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** Register with an SMS code, then complete the profile; find the password; verify the phone. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Finds the backend's user row by phone number; the first match wins, and null means no such
     * user.
     */
    private static JSONObject user(BackendServer server, String mobile) {
        for (Object o : server.data().getJSONArray("users")) {
            if (mobile.equals(((JSONObject) o).getString("mobile"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void registerWithSmsCodeThenCompleteTheProfile() throws Exception {
        BackendServer server = Phone.backend();
        LoginDataManager.getInstance().logout();
        Activity login = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Activity register = Phone.click(login, "btn_register");
        assertEquals(RegisterActivity.class, register.getClass());
        // The last four digits are the clock's nanoseconds mod 10000, zero padded: 1234567 gives
        // 13900004567.
        String mobile = "1390000" + String.format("%04d", (int) (System.nanoTime() % 10000));
        fill(register, "请输入手机号码", mobile);
        Phone.click(register, "id_activity_check_sendmessage");
        // The button leaves the sending state once the send request has returned, so the code is
        // stored by then.
        Member.waitFor(() -> !"正在发送".equals(((TextView) Phone.find(register, "id_activity_check_tv_send")).getText().toString()));
        String code = server.smsCode(mobile);
        assertNotNull(code);
        // the 60 s countdown runs on the send button
        assertNotEquals("正在发送", ((TextView) Phone.find(register, "id_activity_check_tv_send")).getText().toString());
        fill(register, "请输入验证码", code);
        fill(register, "请输入密码", "pass123");
        // A correct code registers the phone, logs it in and moves on to the complete-data screen.
        Activity complete = Phone.click(register, "id_activity_check_bt_focus");
        assertEquals(CompleteDataActivity.class, complete.getClass());
        assertTrue(LoginDataManager.getInstance().isLoggedIn());
        fill(complete, "昵称", "小树苗");
        // The complete-data screen reuses the button id; saving ends on the main screen and
        // updates both the backend row and the login user.
        assertEquals(MainActivity.class, Phone.click(complete, "id_activity_check_bt_focus").getClass());
        assertEquals("小树苗", user(server, mobile).getString("nickname"));
        assertEquals("小树苗", LoginDataManager.getInstance().getCurrentUser().getNickname());
    }

    @Test
    public void passwordTypedWithATrailingSpaceLogsInWithoutIt() throws Exception {
        BackendServer server = Phone.backend();
        LoginDataManager.getInstance().logout();
        Activity register = Phone.click(Phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)), "btn_register");
        // A code sent from this screen by an earlier test locks its send button for a minute.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        String mobile = "1390001" + String.format("%04d", (int) (System.nanoTime() % 10000));
        fill(register, "请输入手机号码", mobile);
        Phone.click(register, "id_activity_check_sendmessage");
        // Waits until the backend has recorded a code for this number before typing it.
        Member.waitFor(() -> server.smsCode(mobile) != null);
        fill(register, "请输入验证码", server.smsCode(mobile));
        fill(register, "请输入密码", "abc123 ");
        assertEquals(CompleteDataActivity.class, Phone.click(register, "id_activity_check_bt_focus").getClass());
        LoginDataManager.getInstance().logout();
        // Logging in without the trailing space succeeds, so the password was stored without it.
        assertEquals(MainActivity.class, Phone.logIn(mobile, "abc123").getClass());
        assertEquals(mobile, LoginDataManager.getInstance().getMobile());
    }

    @Test
    public void wrongCodeAndKnownPhoneAreRefused() throws Exception {
        BackendServer server = Phone.backend();
        LoginDataManager.getInstance().logout();
        Activity register = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        // A code sent from this screen less than a minute ago (an earlier test's) locks the send
        // button, counting down on it; a finger can't tap it before: wait the minute out.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        fill(register, "请输入手机号码", "13800000002");
        Phone.click(register, "id_activity_check_sendmessage");
        // An already registered phone is refused on send, with a toast.
        assertEquals("该手机号已注册", toast());
        fill(register, "请输入手机号码", "13900001111");
        // Picks a code that cannot be the one sent: 111111 if the stored code is 000000, otherwise
        // 000000; with no code sent, smsCode gives null and 000000 is used.
        fill(register, "请输入验证码", "000000".equals(server.smsCode("13900001111")) ? "111111" : "000000");
        fill(register, "请输入密码", "pass123");
        // The click returns the register screen itself, so a refused code starts no new screen.
        assertEquals(register, Phone.click(register, "id_activity_check_bt_focus"));
        assertTrue(toast().contains("验证码"));
    }

    @Test
    public void findPasswordWithSmsCodeLogsIn() throws Exception {
        BackendServer server = Phone.backend();
        LoginDataManager.getInstance().logout();
        Activity login = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Activity find = Phone.click(login, "tv_forget_password");
        assertEquals(FindPasswordActivity.class, find.getClass());
        fill(find, "请输入手机号码", "13800000002");
        Phone.click(find, "id_activity_check_sendmessage");
        fill(find, "请输入验证码", server.smsCode("13800000002"));
        fill(find, "请输入密码", "abc123");
        // Resetting the password logs straight in and ends on the main screen as that phone.
        assertEquals(MainActivity.class, Phone.click(find, "id_activity_check_bt_focus").getClass());
        assertEquals("13800000002", LoginDataManager.getInstance().getMobile());
    }

    @Test
    public void verifyThePhoneFromPersonalSpace() throws Exception {
        BackendServer server = Phone.backend();
        LoginDataManager.getInstance().logout();
        Phone.logIn("13800000001", "123456");
        Activity space = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), PersonalSpaceActivity.class));
        // The verify button on personal space opens the phone check screen for the logged-in
        // member.
        Activity check = Phone.click(space, "btn_mobile_check");
        assertEquals(CheckMobileActivity.class, check.getClass());
        fill(check, "请输入手机号码", "13800000001");
        Phone.click(check, "id_activity_check_sendmessage");
        fill(check, "请输入验证码", server.smsCode("13800000001"));
        Phone.click(check, "id_activity_check_bt_focus");
        assertEquals("手机验证成功!", toast());
        // A correct code shows a success toast and closes the check screen.
        assertTrue(check.isFinishing());
    }
}
