/*
 * Checks the set-up that the Application leaves, since Robolectric creates the Application before
 * each test. The first test checks that the default uncaught-exception handler is a CrashHandler
 * that restarts at WelcomeActivity. The second logs in, clears the in-memory login, and checks
 * that LoginTokenLoader brings back the same token and mobile.
 */
package cn.com.zenvinia.mlsz.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.zenvinia.library.crash.CrashHandler;
import cn.com.zenvinia.mlsz.module.Splash.ui.WelcomeActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.com.zenvinia.mlsz.userData.LoginTokenLoader;

/** The Application's set-up runs as on a phone. */
@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void setUpInstallsTheCrashHandler() {
        // The default handler for the whole process must be a CrashHandler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertSame(WelcomeActivity.class, CrashHandler.getInstance().restartActivity);
    }

    @Test
    public void theSavedLoginComesBackAtStart() throws Exception {
        Phone.backend();
        LoginDataManager manager = LoginDataManager.getInstance();
        // Logging in through the backend sets the token and user that the loader must later
        // restore.
        Phone.logIn("13800000002", "abc123");
        String token = manager.token;
        // A new process: nothing in memory, the saved user in the database.
        manager.userData = null;
        manager.token = null;
        assertFalse(manager.isLoggedIn());
        // run() is called directly on the test thread, so the restore is complete before the
        // assertions.
        new LoginTokenLoader(manager).run();
        assertTrue(manager.isLoggedIn());
        assertEquals(token, manager.token);
        assertEquals("13800000002", manager.getMobile());
    }
}
