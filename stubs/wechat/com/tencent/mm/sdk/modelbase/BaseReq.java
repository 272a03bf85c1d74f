package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK request base (outside code that no registry serves): the
 * transaction string and the request type that the app reads.
 */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
