/*
 * Checks that logging in with a known phone and password, starting logged out, ends on the main
 * screen and leaves the login session holding that phone number.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** Log in with phone and password against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void phoneAndPasswordLogInAndOpenMain() throws Exception {
        Phone.backend();
        // Logging out first clears whatever session the singleton holds, so the login below is the
        // one under check.
        LoginDataManager.getInstance().logout();
        assertEquals(MainActivity.class, Phone.logIn("13800000001", "123456").getClass());
        assertTrue(LoginDataManager.getInstance().isLoggedIn());
        assertEquals("13800000001", LoginDataManager.getInstance().getMobile());
    }
}
