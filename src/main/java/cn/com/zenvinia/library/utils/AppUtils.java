/*
 * Reads app and device details from the AppApplication instance: label, device id, Wi-Fi MAC, and
 * version name and code. Null stands for a missing or empty value. It also works with downloaded
 * APK files. verifyApk walks an archive's entries and reads through the ones named in
 * signatureFiles, returning false if anything fails. installApk hands a file to the system
 * installer.
 */
package cn.com.zenvinia.library.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.com.zenvinia.mlsz.app.AppApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class AppUtils {

    private static final String tag = AppUtils.class.getSimpleName();

    /**
     * These are the entry names verifyApk checks, and a name must match exactly, path included.
     */
    private static Set<String> signatureFiles = new HashSet<String>();
    static {
        signatureFiles.add("META-INF/CERT.RSA");
        signatureFiles.add("META-INF/CERT.SF");
        signatureFiles.add("META-INF/MANIFEST.MF");
        signatureFiles.add("AndroidManifest.xml");
        signatureFiles.add("resources.arsc");
        signatureFiles.add("classes.dex");
    }

    public static String getAppName() {
        PackageManager pm = AppApplication.instance.getPackageManager();
        // loadLabel gives a CharSequence that is cast to String here. An empty label is reported
        // as null, not as an empty string.
        String appName = (String) AppApplication.instance.getApplicationInfo().loadLabel(pm);
        if (appName == null || "".equals(appName)) {
            return null;
        } else {
            return appName;
        }
    }

    public static String getDeviceId() {
        // 取得手机识别码
        TelephonyManager tm = (TelephonyManager) AppApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId() is called again for each check and for the result. Null or empty yields
        // null, and anything else comes back lowercased in the default locale.
        if ( tm.getDeviceId()==null ||"".equals(tm.getDeviceId())){
            return null;
        }
        return tm.getDeviceId().toLowerCase(Locale.getDefault());
    }

    public static String getMacAddress() {
        WifiManager wifiManager = (WifiManager) AppApplication.instance.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getMacAddress()==null)
            return null;
        // Colons are removed and letters lowercased, so "AA:BB:CC:DD:EE:FF" becomes
        // "aabbccddeeff".
        return wifiInfo.getMacAddress().replaceAll(":", "").toLowerCase(Locale.getDefault());
    }

    /**
     * 取得版本名称
     */
    public static String getVersionName() {
        // This stays null when the package cannot be found, because the exception is printed and
        // logged instead of thrown.
        String versionName = null;
        try {
            PackageInfo mPackageInfo = AppApplication.instance.getPackageManager()
                    .getPackageInfo(AppApplication.instance.getPackageName(), PackageManager.GET_ACTIVITIES);
            // 取得版本名称
            if (mPackageInfo != null)
                versionName = mPackageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtils.infoThrowable(tag, "getVersionName()", e);
        }
        return versionName;
    }

    /**
     * 取得版本编码
     */
    public static String getVersionCode() {
        String versionCode = null;
        try {
            PackageInfo mPackageInfo = AppApplication.instance.getPackageManager()
                    .getPackageInfo(AppApplication.instance.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (mPackageInfo != null)
                // 取得版本编码
                versionCode = "" + mPackageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtils.infoThrowable(tag, "getVersionCode()", e);
        }
        return versionCode;
    }
    public static boolean verifyApk(String apkPath) {
        long startTime = System.currentTimeMillis();
        boolean verified = true;
        ZipFile sfZipFile = null;
        ZipInputStream zipStream = null;
        try {
            File file = new File(apkPath);
            sfZipFile = new ZipFile(file);
            // The file is opened twice: the stream lists entries in stored order, and the ZipFile
            // opens each matching entry on its own.
            zipStream = new ZipInputStream(new FileInputStream(file));
            ZipEntry entry;
            while ((entry = zipStream.getNextEntry()) != null) {
                if (signatureFiles .contains(entry.getName())) {
                    InputStream input = sfZipFile.getInputStream(entry);
                    // Skips up to 10*1024*1000 = 10,240,000 bytes of the entry. Any error thrown
                    // here is caught below and gives false.
                    input.skip(10*1024*1000);
                    input.close();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Returning here still runs the finally block, so both files are closed and the
            // elapsed time is logged.
            return false;
        } finally {
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A close failure changes the result only when the scan succeeded, since a
                    // return from the catch has already fixed false.
                    verified = false;
                }
            }
            if (sfZipFile != null) {
                try {
                    sfZipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    verified = false;
                }
            }
            long endTime = System.currentTimeMillis();
            Log.d(tag, "check used time:" + (endTime - startTime) + "ms.");
        }
        return verified;
    }

    public static boolean installApk(Context context, String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                // The path becomes a file Uri opened with ACTION_VIEW and the APK MIME type. True
                // means only that startActivity returned, while an empty path or any thrown error
                // gives false.
                Uri skipUri = Uri.fromFile(new File(filePath));
                Intent skipInstall = new Intent(Intent.ACTION_VIEW);
                skipInstall.setDataAndType(skipUri, "application/vnd.android.package-archive");
                context.startActivity(skipInstall);
                return true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
