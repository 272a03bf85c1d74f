/*
 * Sets up process-wide services at start-up. attachBaseContext loads a Nuwa patch jar from the
 * version-specific path that NuwaPatchPath builds. onCreate then publishes the application as the
 * static instance and, in every process, configures MobclickAgent and lifecycle dispatch. Only the
 * main process goes on to install CrashReport and CrashHandler, start loading the login token,
 * register push and start its service, and create the speech utility. A class-loading error during
 * this set-up is taken as a broken patch: the patch file is deleted and the process exits.
 */
package cn.com.zenvinia.mlsz.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import cn.com.zenvinia.library.lifecycle.LifecycleDispatcher;
import cn.com.zenvinia.library.lifecycle.SessionMonitor;
import cn.com.zenvinia.library.utils.FileUtils;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.library.utils.ProcessUtils;
import cn.com.zenvinia.library.crash.CrashHandler;
import cn.com.zenvinia.mlsz.event.DeviceInfo;
import cn.com.zenvinia.mlsz.event.NuwaPatchPath;
import cn.com.zenvinia.mlsz.module.Splash.ui.WelcomeActivity;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.com.zenvinia.mlsz.userData.LoginTokenLoader;

import com.iflytek.cloud.SpeechUtility;
import com.lightning.nuwa.Nuwa;
import com.network.client.NetClient;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.CrashReport.UserStrategy;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.MobclickAgent.EScenarioType;

import java.io.File;

/**
 * Method : Application类
 * Describe : 主要用于处理部分SDK初始化
 */
public class AppApplication extends Application {
    /**
     * Set in onCreate and read statically elsewhere, such as by SessionProvider and StoragePaths,
     * so that code must not run before onCreate.
     */
    public static Context instance;
    public static NetClient netClient;
    private String topActivityName;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Nuwa is initialised before loadPatch. The path is built from base because instance is
        // still null at this point.
        Nuwa.init(this);
        String path = NuwaPatchPath.getNuwaPatchPath(base);
        System.out.print("====attachBaseContext nuwa path = " + path);
        Nuwa.loadPatch(this, path);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the try so the catch block can still build the patch path from it.
        instance = this;
        try {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // Any throwable from here on lands in the catch below. A throwable that isn't a
            // class-loading error is logged.
            for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(1)) {
                // getRunningTasks(1) returns at most one task, so this runs at most once; when no
                // task comes back, topActivityName stays null.
                ComponentName cn = task.topActivity;
                topActivityName = cn.getClassName();
            }
            // 开启调试模式
            MobclickAgent.setDebugMode(true);
            MobclickAgent.openActivityDurationTrack(false);
            MobclickAgent.setScenarioType(instance, EScenarioType.E_UM_NORMAL);
            // This call and the MobclickAgent calls above run in every process; the block below
            // runs only in the main one.
            LifecycleDispatcher.register(this, SessionMonitor.getInstance());
            if (ProcessUtils.isMainProcess(this)) {
                UserStrategy strategy = new UserStrategy(this);
                strategy.setAppChannel(DeviceInfo.getChannel());
                boolean isDebug = DeviceInfo.isDebug();
                CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", isDebug, strategy);
                CrashHandler crashHandler = CrashHandler.getInstance();
                LogUtils.debug("CrashHandler", "init");
                // CrashHandler gets its context and the activity to restart before it becomes the
                // default handler for uncaught exceptions.
                crashHandler.context = this;
                crashHandler.restartActivity = WelcomeActivity.class;
                Thread.setDefaultUncaughtExceptionHandler(crashHandler);

                LoginDataManager loginDataManager = LoginDataManager.getInstance();

                NetworkUtils.execute(new LoginTokenLoader(loginDataManager));
                Log.d("AppApplication", "onCreate end");
                XGPushManager.registerPush(instance);
                Intent service = new Intent(instance, XGPushService.class);
                Log.i("AppApplication", "开启信鸽推送服务");
                instance.startService(service);
                // 设置你申请的应用appid
                SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
            }
        } catch (Throwable t) {
            // 补丁导致类加载失败时删除补丁并退出进程
            if (t instanceof NoClassDefFoundError ||
                    t instanceof IllegalAccessError) {
                File patchPatch = new File(NuwaPatchPath.getNuwaPatchPath(instance));
                FileUtils.deleteRecursively(patchPatch);
                Process.killProcess(Process.myPid());
                System.exit(1);
            }
            // Any other throwable skips the rest of the try block, and onCreate still returns
            // normally.
            Log.e("AppApplication", "onCreate set-up failed", t);
        }
    }

}
