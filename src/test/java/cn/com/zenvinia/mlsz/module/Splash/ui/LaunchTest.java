package cn.com.zenvinia.mlsz.module.Splash.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.mlsz.module.Location.ui.MapLocationActivity;
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LocationHelper;

/** Launch: splash, the guide on the first run only (skip sets IS_OPEN_MAIN_PAGER), then main. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static Activity launchFromLauncher() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        return Phone.follow(Phone.launch(launcher));
    }

    @Test
    public void firstRunShowsTheGuideThenLaterRunsGoStraightToMain() throws Exception {
        Phone.backend();
        PrefsUtils.putBoolean("IS_OPEN_MAIN_PAGER", false);

        Activity first = launchFromLauncher();
        assertEquals(GuideActivity.class, first.getClass());
        Activity main = Phone.click(first, "id_activity_guide_btn_pass");
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(PrefsUtils.getBoolean("IS_OPEN_MAIN_PAGER"));

        assertEquals(MainActivity.class, launchFromLauncher().getClass());
    }

    @Test
    public void aPlacePickerOpenedWhileTheSplashLocatesHasAFixAtOnce() throws Exception {
        Phone.backend();
        // A screen left open by an earlier test keeps the helper requesting.
        LocationHelper.getInstance().stopUpdates();
        // The splash locates while it is there; the next fix is 10 s away.
        Phone.launch(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        Phone.settle();
        // The picker as the publish screen opens it: its 确定 needs a fix.
        Activity picker = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MapLocationActivity.class).putExtra("address", ""));
        Phone.click(picker, "id_global_title_bar_right_layout");
        assertTrue(picker.isFinishing());
    }
}
