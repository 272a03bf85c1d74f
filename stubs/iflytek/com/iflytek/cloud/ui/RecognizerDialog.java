package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.InitListener;

/**
 * Stand-in for the iFlytek recognition dialog (outside code that no registry serves). The app only
 * constructs it; like the stand-in recognizer it reports a non-zero init code (no service).
 */
public class RecognizerDialog {

    public RecognizerDialog(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(1);
        }
    }
}
