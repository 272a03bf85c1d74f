package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for the iFlytek SDK set-up (outside code that no registry serves). It keeps the
 * parameter string and connects to nothing; recognizers made later report that no service is
 * there.
 */
public class SpeechUtility {
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility(params);
    }
}
