package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech init callback (outside code that no registry serves). code 0
 * means ready; the stand-in always reports a non-zero code (no service).
 */
public interface InitListener {
    void onInit(int code);
}
