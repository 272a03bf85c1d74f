package cn.com.zenvinia.mlsz.start;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The host's answer to getRunningTasks: a phone lists the app's own task, whose top is the
 * launcher activity while the app starts; Robolectric lists none. AppApplication.onCreate reads
 * it first thing.
 */
@Implements(ActivityManager.class)
public class PhoneActivityManager extends ShadowActivityManager {

    @Implementation
    @Override
    protected List<RunningTaskInfo> getRunningTasks(int maxNum) {
        List<RunningTaskInfo> tasks = super.getRunningTasks(maxNum);
        if (!tasks.isEmpty()) {
            return tasks;
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        RunningTaskInfo task = new RunningTaskInfo();
        task.baseActivity = launch != null ? launch.getComponent() : new ComponentName(pkg, pkg);
        task.topActivity = task.baseActivity;
        task.numActivities = 1;
        return Collections.singletonList(task);
    }
}
