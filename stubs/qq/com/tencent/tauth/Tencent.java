package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the QQ connect entry point (outside code that no registry serves). There is no QQ
 * client behind it: no session is ever valid, and sign-in and share answer at once through the
 * listener with onCancel, as if the user had backed out. It never reports a success and makes up
 * no user data.
 */
public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    /** Sign-in and share answer through the listener as a client would, so this is true. */
    public boolean isSupportSSOLogin(Activity activity) {
        return true;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /** No QQ activity is ever started, so no result belongs to it: returns false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
        IUiListener listener) {
        return false;
    }
}
