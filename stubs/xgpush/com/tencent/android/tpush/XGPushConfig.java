package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for the XG push settings (outside code that no registry serves). A device without push
 * has no push token: getToken returns null (the app's requests then leave xg_token out).
 */
public class XGPushConfig {

    private XGPushConfig() {
    }

    public static String getToken(Context context) {
        return null;
    }
}
