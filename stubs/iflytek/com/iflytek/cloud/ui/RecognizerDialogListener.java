package com.iflytek.cloud.ui;

/**
 * Stand-in for the iFlytek recognition dialog callback (outside code that no registry serves). The
 * app only declares a field of this type, so it names no members.
 */
public interface RecognizerDialogListener {
}
