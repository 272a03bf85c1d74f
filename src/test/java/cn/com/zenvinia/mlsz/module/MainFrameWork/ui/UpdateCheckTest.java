/*
 * Steers MainActivity's update check by editing the backend's app_version object (version,
 * properties, content, app_url) and the stored SP_VALUE_IGNORE_TIME, then reads the latest
 * dialog's texts. properties "1" is tried as an optional update whose cancel stores a wait time.
 * properties "2" is tried as a forced update whose cancel finishes the screen and whose confirm
 * downloads, posts a notification and starts an install view. Each test clones app_version first
 * and puts the copy back in finally, so later tests see the original answer.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.mlsz.start.Phone;

/** The update check of the main screen: quiet without an update, asks for an optional one, insists on a forced one. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static MainActivity openMain() throws Exception {
        MainActivity main = (MainActivity) Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Phone.settle();
        return main;
    }

    /**
     * Asserting that the dialog exists and is showing makes a missing prompt fail here, not as an
     * empty text list.
     */
    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return Phone.texts(dialog.getWindow().getDecorView());
    }

    /**
     * A non-asserting check, used where no prompt is expected.
     */
    private static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void noUpdateStaysQuietAnOptionalOneAsksAndCanWait() throws Exception {
        JSONObject version = Phone.backend().data().getJSONObject("app_version");
        JSONObject saved = (JSONObject) version.clone();
        try {
            MainActivity main = openMain();
            // With the backend's unedited version, opening the main screen shows no prompt.
            assertFalse(dialogShowing());
            assertFalse(main.isFinishing());

            version.put("version", "9.9.9");
            version.put("properties", "1");
            version.put("content", "新的花园地图");
            // app_url points at a backend endpoint so the download has something to fetch.
            version.put("app_url", Phone.backend().apiBaseUrl() + "system/agreement");
            // A zero ignore time leaves no earlier postponement to hold the prompt back.
            PrefsUtils.putLong("SP_VALUE_IGNORE_TIME", 0L);
            main = openMain();
            List<String> texts = dialogTexts();
            assertTrue(texts.toString(), texts.contains("发现新版本(9.9.9)"));
            assertTrue(texts.contains("新的花园地图"));
            assertTrue(texts.contains("稍后提醒"));
            Phone.clickInDialog(main, "dialog_cancel");
            assertFalse(main.isFinishing());
            // Cancel on an optional update stores a positive postponement time.
            assertTrue(PrefsUtils.getLong("SP_VALUE_IGNORE_TIME") > 0);

            // Asked again only after two hours.
            ShadowDialog.reset();
            openMain();
            assertFalse(dialogShowing());
        } finally {
            version.clear();
            version.putAll(saved);
        }
    }

    @Test
    public void aForcedUpdateExitsOnCancelAndDownloadsThenInstalls() throws Exception {
        JSONObject version = Phone.backend().data().getJSONObject("app_version");
        JSONObject saved = (JSONObject) version.clone();
        try {
            version.put("version", "9.9.9");
            version.put("properties", "2");
            version.put("content", "必须更新");
            version.put("app_url", Phone.backend().apiBaseUrl() + "system/agreement");
            // The ignore time is set to now, yet a forced update still prompts, so postponement
            // does not hold it back.
            PrefsUtils.putLong("SP_VALUE_IGNORE_TIME", System.currentTimeMillis());

            MainActivity main = openMain();
            assertTrue(dialogTexts().contains("退出"));
            Phone.clickInDialog(main, "dialog_cancel");
            // Cancelling a forced update finishes the main screen.
            assertTrue(main.isFinishing());

            main = openMain();
            // The dialog's buttons are not in the activity's view tree, so the confirm id is
            // resolved through resources and found on the dialog.
            Phone.tap(ShadowDialog.getLatestDialog().findViewById(main.getResources()
                    .getIdentifier("dialog_confirm", "id", main.getPackageName())), "dialog_confirm");
            Phone.settle();
            NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
            // The download posts at least one notification.
            assertFalse(shadowOf(nm).getAllNotifications().isEmpty());
            // The install prompt: the package installer is asked to open the downloaded file.
            Intent install = shadowOf(main).getNextStartedActivity();
            assertNotNull(install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(dialogTexts().toString().contains("已下载"));
        } finally {
            version.clear();
            version.putAll(saved);
        }
    }
}
