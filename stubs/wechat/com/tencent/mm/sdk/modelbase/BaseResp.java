package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK response base (outside code that no registry serves). errCode 0 is
 * success, -2 a user cancel, -4 a refusal, as the app's WXEntryActivity reads them.
 */
public abstract class BaseResp {
    public int errCode;
}
