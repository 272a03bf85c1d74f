package com.tencent.tauth;

/**
 * Stand-in for the QQ connect result listener (outside code that no registry serves).
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
