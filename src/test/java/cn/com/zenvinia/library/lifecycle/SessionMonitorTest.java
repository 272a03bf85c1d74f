package cn.com.zenvinia.library.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** The lifecycle monitor as the app's start registers it. */
@RunWith(RobolectricTestRunner.class)
public class SessionMonitorTest {

    @Test
    public void monitorRefreshesTheUserOnReturnToMain() throws Exception {
        Phone.backend();
        Phone.logIn("13800000001", "123456");
        LoginDataManager manager = LoginDataManager.getInstance();
        SessionMonitor monitor = SessionMonitor.getInstance();
        // Nothing of the app is on screen before the main screen opens (activities of earlier
        // tests are gone with their application).
        monitor.activityCount = 0;
        manager.lastUserRequestTime = 0;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Phone.settle();
        assertEquals(MainActivity.class, monitor.lastActivityClass);
        assertEquals(1, monitor.activityCount);
        long firstRefresh = manager.lastUserRequestTime;
        assertTrue(firstRefresh > 0);

        // Back from the background within half an hour: the user is not asked for again.
        main.pause().stop();
        assertEquals(0, monitor.activityCount);
        main.restart().resume();
        assertEquals(1, monitor.activityCount);
        assertEquals(firstRefresh, manager.lastUserRequestTime);
        assertTrue(manager.isLoggedIn());
    }
}
