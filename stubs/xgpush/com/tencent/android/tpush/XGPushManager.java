package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the XG push manager (outside code that no registry serves). It answers as a device
 * without push: registering does nothing, and an activity is never started from a push click, so
 * onActivityStarted returns null.
 */
public class XGPushManager {

    private XGPushManager() {
    }

    public static void registerPush(Context context) {
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }

    public static void onActivityStoped(Activity activity) {
    }
}
