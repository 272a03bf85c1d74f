package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the iFlytek speech recognizer (outside code that no registry serves). No
 * recognition service is behind it: creation reports a non-zero code through the InitListener,
 * and startListening reports a SpeechError through RecognizerListener.onError. It records no
 * audio and gives no recognition text.
 */
public class SpeechRecognizer {
    /** The stand-in's code for "no recognition service". */
    static final int NO_SERVICE = 1;
    static final String NO_SERVICE_TEXT = "no speech recognition service in this build";

    private final Map<String, String> parameters = new HashMap<String, String>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(NO_SERVICE);
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /** Returns the error code it has reported to the listener. */
    public int startListening(RecognizerListener listener) {
        if (listener != null) {
            listener.onError(new SpeechError(NO_SERVICE, NO_SERVICE_TEXT));
        }
        return NO_SERVICE;
    }

    /** Nothing is ever recorded, so it never listens. */
    public boolean isListening() {
        return false;
    }

    public void stopListening() {
    }
}
