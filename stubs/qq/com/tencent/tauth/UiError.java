package com.tencent.tauth;

/**
 * Stand-in for the QQ connect error value (outside code that no registry serves).
 */
public class UiError {
    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
