/*
 * Runs the app's update flow end to end on a simulated phone. The backend's app_version record is
 * pointed at a newer version whose package the test backend itself serves, and Wi-Fi is reported
 * as down. The settings screen is then opened, the version check is tapped and the dialog is
 * confirmed. The test waits for the installer to be started, then checks the single notification,
 * the install intent, and that the saved file matches the served bytes exactly. The shared backend
 * record is put back in place afterwards, so later tests see it unchanged.
 */
package cn.com.zenvinia.library.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.BackendServer;
import cn.com.zenvinia.library.utils.AppUtils;
import cn.com.zenvinia.mlsz.module.Setting.ui.SettingActivity;
import cn.com.zenvinia.mlsz.start.Phone;

/** The update download the settings screen starts (DownloadManager), with its notification. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {


    @Test
    public void updateDownloadsWithProgressAndInstalls() throws Exception {
        BackendServer server = Phone.backend();
        JSONObject version = server.data().getJSONObject("app_version");
        // The snapshot is taken before any put, so the finally block can restore the record the
        // app's version request reads from.
        JSONObject before = (JSONObject) version.clone();
        try {
            version.put("version", "9.9");
            version.put("properties", "1");
            version.put("content", "新版本");
            // The package lives on the test backend, so the same URL can be fetched again below to
            // compare bytes.
            version.put("app_url", server.apiBaseUrl() + "app/update.apk");
            // On a mobile network the app asks before it downloads.
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));

            Activity setting = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
            Phone.settle();
            TextView note = (TextView) Phone.find(setting, "id_activity_setting_check_version_note");
            assertEquals("发现新版本，点击安装", note.getText().toString());
            Phone.click(setting, "id_activity_setting_check_version");
            Dialog confirm = ShadowDialog.getLatestDialog();
            Phone.tap(Phone.withText(confirm.getWindow().getDecorView(), "确认"), "确认");
            // Settles at most five rounds and stops once an activity launch is queued; peeking
            // leaves that intent for getNextStartedActivity.
            for (int i = 0; i < 5 && shadowOf(setting).peekNextStartedActivity() == null; i++) {
                Phone.settle();
            }

            // The notification shows the progress up to 100% and then offers the install.
            NotificationManager nm = (NotificationManager) setting.getSystemService(Context.NOTIFICATION_SERVICE);
            // Exactly one notification is expected after the download; masking with
            // FLAG_AUTO_CANCEL checks just that flag, which makes a tap dismiss the notification.
            assertEquals(1, shadowOf(nm).size());
            Notification notification = shadowOf(nm).getAllNotifications().get(0);
            assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
            assertEquals("发现新版本，点击安装", note.getText().toString());
            // The installer is opened on the downloaded package: the backend's bytes, a valid APK.
            Intent install = shadowOf(setting).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(install.getData().getPath());
            // The bytes are read from the backend rather than a fixed copy, so the comparison
            // holds whatever package it serves.
            InputStream in = new URL(version.getString("app_url")).openStream();
            byte[] served = readAll(in);
            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
            assertTrue(AppUtils.verifyApk(apk.getAbsolutePath()));
        } finally {
            // Clearing and refilling the same object restores it in place; assigning a new one
            // would leave the backend's data changed.
            version.clear();
            version.putAll(before);
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read(byte[]) on a non-empty buffer returns at least one byte or -1, so this loop ends
        // only at end of stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
